package app.attendance.checkout;

import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.J_2;

import c.a_2;
import c.b_2;
import z0.j_2;
import id.cyvilix.app.ui.student.StudentMainActivity;

/**
 * Callback for StudentMainActivity. When action is 1, c() handles a chosen image; any other value
 * handles an activity result.
 */
public final class StudentMainCallback implements j_2, b_2 {
    public final int action;
    public final StudentMainActivity activity;

    public StudentMainCallback(StudentMainActivity studentMainActivity, int action) {
        this.action = action;
        this.activity = studentMainActivity;
    }

    @Override
    public void a() {
        int marker = StudentMainActivity.companionMarker;
        StudentMainActivity studentMainActivity = this.activity;
        Q3.f_2.e("this$0", studentMainActivity);
        studentMainActivity.reloadDashboard();
    }

    @Override
    public void c(Object obj) {
        StudentMainActivity studentMainActivity = this.activity;
        switch (this.action) {
            case 1: {
                Uri uri = (Uri) obj;
                int marker = StudentMainActivity.companionMarker;
                Q3.f_2.e("this$0", studentMainActivity);
                // A null Uri does nothing, so no toast is shown and no processing task starts.
                if (uri != null) {
                    Toast.makeText(studentMainActivity, "Memproses pasfoto formal 3x4 (≤ 100KB)...", 0).show();
                    Z3.v_2.g(J_2.c(studentMainActivity), null, new PhotoProcessingTask(studentMainActivity, uri, null), 3);
                    return;
                }
                return;
            }
            default: {
                a_2 activityResult = (a_2) obj;
                int marker = StudentMainActivity.companionMarker;
                Q3.f_2.e("this$0", studentMainActivity);
                // -1 is RESULT_OK
                if (activityResult.b == -1) {
                    studentMainActivity.reloadDashboard();
                    return;
                }
                return;
            }
        }
    }
}
