package app.teacher.async;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.chip.ChipGroup;

import id.cyvilix.app.R;
import id.cyvilix.app.ui.teacher.TeacherJournalsActivity;
import java.util.List;


/**
 * <p> Menangani tarik-untuk-muat-ulang dan perubahan chip filter status pada daftar
 * jurnal Guru. </p>
 */
public final class JournalFilterListener implements SwipeRefreshLayout.OnRefreshListener, ChipGroup.OnCheckedStateChangeListener {
    /**
     * Both callbacks reload the list starting again from page 1.
     */
    public final TeacherJournalsActivity activity;

    public JournalFilterListener(final TeacherJournalsActivity activity) {
        this.activity = activity;
    }

    /**
     * Memuat ulang daftar jurnal dari halaman pertama.
     */
    @Override
    public final void onRefresh() {
        int stable = TeacherJournalsActivity.STABLE;
        TeacherJournalsActivity activity = this.activity;
        // Pull-to-refresh always restarts at page 1 and drops any later pages already loaded.
        activity.fetchJournals(1);
    }

    /**
     * <p> Menyimpan status filter sesuai chip yang terpilih, lalu memuat ulang daftar
     * dari halaman pertama. </p>
     *
     * @param chipGroup grup chip filter
     * @param chipIds id chip yang sedang terpilih
     */
    @Override
    public final void onCheckedChanged(final ChipGroup chipGroup, final List<Integer> chipIds) {
        final TeacherJournalsActivity activity = this.activity;
        int stable = TeacherJournalsActivity.STABLE;

        // Chips are tested in the order pending, all, approved, revision. If several ids are
        // present, the first match wins. An empty selection falls back to "all".
        final String selectedStatus = chipIds.contains(R.id.chipPending) ? "pending"
                : chipIds.contains(R.id.chipAll) ? "all"
                : chipIds.contains(R.id.chipApproved) ? "approved"
                : chipIds.contains(R.id.chipRevision) ? "revision"
                : "all";

        // The status is stored before the reload so the fetch uses the new filter.
        activity.filterStatus = selectedStatus;
        TeacherJournalsActivity.loadJournals(activity, 1, 2);
    }
}
