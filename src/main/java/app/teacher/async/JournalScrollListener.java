/*
 * Gives two journal lists infinite scrolling. On each scroll event it reads counts from the layout
 * manager. If the owning activity is not loading and still has pages left, it asks that activity
 * to load the next page. Kind 0 treats the activity as TeacherJournalsActivity and bounds paging
 * by pageCount. Any other kind treats it as StudentJournalsActivity and bounds paging by
 * requestedPage. The listener itself checks only the activity's isLoading flag against repeat
 * requests. So unless loadJournals sets that flag, later scroll events can request the same page
 * again.
 */
package app.teacher.async;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.cyvilix.app.ui.student.StudentJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalsActivity;

public final class JournalScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Must match the real activity type: 0 for the teacher screen, any other value for the student
     * screen. A mismatch throws ClassCastException on the first scroll.
     */
    public final int kind;
    public final AppCompatActivity activity;
    /**
     * Must be the manager attached to the scrolled list, because every count is read from it
     * rather than from the recyclerView argument.
     */
    public final LinearLayoutManager layoutManager;

    public JournalScrollListener(LinearLayoutManager linearLayoutManager, AppCompatActivity activity, int i) {
        this.kind = i;
        this.layoutManager = linearLayoutManager;
        this.activity = activity;
    }

    // Loads the next page once the visible items reach within two of the end of the list
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (kind) {
            case 0:
                LinearLayoutManager linearLayoutManager = layoutManager;
                // getChildCount counts laid-out children, including partly visible ones. Added to
                // the first visible position, it approximates the index just past the last visible
                // row.
                int visibleCount = linearLayoutManager.getChildCount();
                int totalCount = linearLayoutManager.getItemCount();
                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                TeacherJournalsActivity teacherJournalsActivity = (TeacherJournalsActivity) activity;
                if (!teacherJournalsActivity.isLoading) {
                    int i3 = teacherJournalsActivity.currentPage;
                    // Stops after the last page. The threshold, for example 10 + 38 >= 50 - 2,
                    // triggers with two items left. A negative first visible position never loads.
                    if (i3 < teacherJournalsActivity.pageCount && visibleCount + firstVisible >= totalCount - 2 && firstVisible >= 0) {
                        TeacherJournalsActivity.loadJournals(teacherJournalsActivity, i3 + 1, 2);
                        return;
                    }
                    return;
                }
                return;
            default:
                LinearLayoutManager linearLayoutManager2 = layoutManager;
                int visibleCount2 = linearLayoutManager2.getChildCount();
                int totalCount2 = linearLayoutManager2.getItemCount();
                int firstVisible2 = linearLayoutManager2.findFirstVisibleItemPosition();
                StudentJournalsActivity studentJournalsActivity = (StudentJournalsActivity) activity;
                if (!studentJournalsActivity.isLoading) {
                    int i4 = studentJournalsActivity.currentPage;
                    // Same threshold as the teacher branch, but the page bound is requestedPage.
                    // For example, currentPage 3 with requestedPage 3 loads nothing more.
                    if (i4 < studentJournalsActivity.requestedPage && visibleCount2 + firstVisible2 >= totalCount2 - 2 && firstVisible2 >= 0) {
                        StudentJournalsActivity.loadJournals(studentJournalsActivity, i4 + 1, 2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
