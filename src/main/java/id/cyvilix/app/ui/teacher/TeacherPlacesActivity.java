/*
 * Lists the DUDI places a teacher has and controls when a new place may be created.
 * openCreatePlace reads AppPrefs.prefs and passes the school check when user_school_id is nonzero
 * or a non-blank school name is stored. It then requires has_periods and shows a dialog for the
 * first check that fails, so TeacherCreatePlaceActivity starts only when both checks pass.
 * loadPlaces shows the progress bar and launches LoadTeacherPlaces in the lifecycle scope. It runs
 * from onResume, so the list reloads on each return. The places list is shared with
 * TeacherListAdapter, which also gets four item callbacks.
 */
package id.cyvilix.app.ui.teacher;

import androidx.appcompat.app.AppCompatActivity;
import app.teacher.async.TeacherPlaceActions;
import app.teacher.async.MultiCallback;
import app.teacher.async.ActivityFinishDialogListener;
import app.teacher.async.TeacherPlacesClickListener;
import app.teacher.async.TeacherListAdapter;
import app.teacher.async.LoadTeacherPlaces;
import app.teacher.async.TeacherPlaceCallback;


import app.image.AppPrefs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;


import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;


import id.cyvilix.app.databinding.ActivityTeacherPlacesBinding;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TeacherPlacesActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int $r8$clinit = 0;
    public TeacherListAdapter adapter;
    public ActivityTeacherPlacesBinding binding;
    public final ArrayList places = new ArrayList<>();

    /**
     * Checks that a school is set and a PKL period exists before opening
     * {@link TeacherCreatePlaceActivity}. If a check fails, a dialog explains
     * what is missing instead.
     */
    public static final void openCreatePlace(TeacherPlacesActivity activity) {
        SharedPreferences prefs = AppPrefs.prefs;
        // Example: an id of 0 with a non-blank stored school name skips this dialog and moves on
        // to the period check; only an id of 0 with a null or blank name stops here.
        if (prefs.getLong("user_school_id", 0L) == 0L) {
            String schoolName = AppPrefs.prefs.getString("user_school_name", null);
            if (schoolName == null || StringsKt.isBlank(schoolName)) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle("Sekolah Belum Ditetapkan");
                builder.setMessage("Anda harus memilih atau mendaftarkan sekolah asal terlebih dahulu sebelum dapat membuat tempat DUDI. Silakan atur sekolah di Dashboard.");
                // A null listener means the button only dismisses the dialog.
                builder.setPositiveButton("Mengerti", null);
                builder.show();
                return;
            }
        }
        // A missing has_periods key reads as false, so a fresh install is sent to this dialog.
        if (!AppPrefs.prefs.getBoolean("has_periods", false)) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle("Periode PKL Belum Dibuat");
            builder.setMessage("Anda harus membuat Periode PKL terlebih dahulu sebelum menambahkan data DUDI.");
            // The positive button uses ActivityFinishDialogListener with code 2 and this activity;
            // the negative button only dismisses.
            builder.setPositiveButton("Buat Periode PKL", new ActivityFinishDialogListener(activity, 2));
            builder.setNegativeButton("Batal", null);
            builder.show();
            return;
        }
        // Reached only after both checks have passed.
        activity.startActivity(new Intent(activity, TeacherCreatePlaceActivity.class));
    }

    public final void loadPlaces() {
        binding.progressBar.setVisibility(0);
        // There is no loading guard and nothing here hides the progress bar; the launched
        // LoadTeacherPlaces receives this activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTeacherPlaces(this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherPlacesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(new TeacherPlacesClickListener(this, 0));
        // The top button and the empty-state button both lead to place creation but use separate
        // listener codes, 1 and 2.
        binding.btnCreatePlaceTop.setOnClickListener(new TeacherPlacesClickListener(this, 1));
        binding.btnEmptyCreatePlace.setOnClickListener(new TeacherPlacesClickListener(this, 2));
        binding.swipeRefresh.setOnRefreshListener(new MultiCallback(1, this));
        // The adapter is given this same places list, plus three TeacherPlaceCallback instances
        // and one TeacherPlaceActions instance, each built with this activity and a distinct code.
        adapter = new TeacherListAdapter(places, new TeacherPlaceCallback(this, 0), new TeacherPlaceActions(this, 1), new TeacherPlaceCallback(this, 1), new TeacherPlaceCallback(this, 2));
        binding.rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPlaces.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadPlaces();
    }
}
