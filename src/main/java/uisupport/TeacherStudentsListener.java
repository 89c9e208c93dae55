package uisupport;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import id.cyvilix.app.R;
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity;

import java.util.List;

/**
 * Pull-to-refresh and filter chips of the teacher's students list: a refresh reloads the students,
 * a chip sets statusFilter (all / active / completed) and filters the loaded list again.
 */
public final class TeacherStudentsListener implements SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {
    public final TeacherStudentsActivity activity;

    public TeacherStudentsListener(TeacherStudentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.fetchStudents();
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        activity.statusFilter = checkedIds.contains(R.id.chipActive) ? "active"
                : checkedIds.contains(R.id.chipCompleted) ? "completed"
                : "all";
        activity.applyFilter();
    }
}
