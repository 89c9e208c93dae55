package app.teacher.async;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.cyvilix.app.ui.student.StudentJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalsActivity;

/**
 * kind 0 expects a TeacherJournalsActivity and any other kind a StudentJournalsActivity. Any other
 * activity throws ClassCastException on scroll.
 */
public final class JournalScrollListener extends v0.J_2 {
    public final int kind;
    public final f.i_2 activity;
    public final LinearLayoutManager layoutManager;

    public JournalScrollListener(LinearLayoutManager linearLayoutManager, f.i_2 activity, int i) {
        this.kind = i;
        this.layoutManager = linearLayoutManager;
        this.activity = activity;
    }

    /** The form the journal screens call, with the RecyclerView's own layout manager. */
    public JournalScrollListener(androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager, f.i_2 activity, int i) {
        this(new LinearLayoutManager(linearLayoutManager), activity, i);
    }

    // Loads the next page once the visible items reach within two of the end of the list
    @Override
    public final void b(RecyclerView recyclerView, int i, int i2) {
        switch (kind) {
            case 0:
                LinearLayoutManager linearLayoutManager = layoutManager;
                int iV = linearLayoutManager.v();
                int iZ = linearLayoutManager.z();
                int iL0 = linearLayoutManager.L0();
                TeacherJournalsActivity teacherJournalsActivity = (TeacherJournalsActivity) activity;
                // The loading flag stops a second request while a page is still in flight.
                if (!teacherJournalsActivity.isLoading) {
                    int i3 = teacherJournalsActivity.currentPage;
                    // Stops after the last page. The threshold, for example 10 + 38 >= 50 - 2,
                    // triggers with two items left. A negative L0() value never loads.
                    if (i3 < teacherJournalsActivity.pageCount && iV + iL0 >= iZ - 2 && iL0 >= 0) {
                        TeacherJournalsActivity.loadJournals(teacherJournalsActivity, i3 + 1, 2);
                        return;
                    }
                    return;
                }
                return;
            default:
                LinearLayoutManager linearLayoutManager2 = layoutManager;
                int iV2 = linearLayoutManager2.v();
                int iZ2 = linearLayoutManager2.z();
                int iL02 = linearLayoutManager2.L0();
                StudentJournalsActivity studentJournalsActivity = (StudentJournalsActivity) activity;
                if (!studentJournalsActivity.isLoading) {
                    int i4 = studentJournalsActivity.currentPage;
                    // On the student side the page limit is requestedPage, not a page count.
                    if (i4 < studentJournalsActivity.requestedPage && iV2 + iL02 >= iZ2 - 2 && iL02 >= 0) {
                        StudentJournalsActivity.loadJournals(studentJournalsActivity, i4 + 1, 2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The layout manager under the member names the release build gave it (v, z, L0), each handing on
     * to the real androidx LinearLayoutManager member.
     */
    public static final class LinearLayoutManager {
        private final androidx.recyclerview.widget.LinearLayoutManager manager;

        LinearLayoutManager(androidx.recyclerview.widget.LinearLayoutManager manager) {
            this.manager = manager;
        }

        /** getChildCount(): the rows on screen. */
        public int v() {
            return manager.getChildCount();
        }

        /** getItemCount(): the rows in the adapter. */
        public int z() {
            return manager.getItemCount();
        }

        /** findFirstVisibleItemPosition(). */
        public int L0() {
            return manager.findFirstVisibleItemPosition();
        }
    }
}
