/*
 * Shows the join-place screen and connects its join button to a click listener; the activity holds
 * no other state.
 */
package id.cyvilix.app.ui.student;

import app.teacher.async.ActivityClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityStudentJoinPlaceBinding;

public final class StudentJoinPlaceActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityStudentJoinPlaceBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentJoinPlaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The listener receives the selector 11 and this activity, and the tap's effect is decided
        // there.
        binding.btnJoin.setOnClickListener(new ActivityClickListener(11, this));
    }
}
