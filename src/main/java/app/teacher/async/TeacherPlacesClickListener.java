/*
 * Click handler for the places screen. Action 0 closes the screen, and every other action opens
 * the create-place flow through the activity's static openCreatePlace.
 */
package app.teacher.async;

import android.view.View;

import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;
import kotlin.jvm.internal.Intrinsics;


public final class TeacherPlacesClickListener implements View.OnClickListener {
    public final int action;
    public final TeacherPlacesActivity activity;

    public TeacherPlacesClickListener(TeacherPlacesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TeacherPlacesActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int initialValue = TeacherPlacesActivity.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Only closes this screen; nothing is saved or sent back.
                    activity.finish();
                    break;
                }
            case 1:
                {
                    int initialValue = TeacherPlacesActivity.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Action 1 and the default branch do the same thing, so any two buttons wired
                    // with different nonzero actions behave alike.
                    TeacherPlacesActivity.openCreatePlace(activity);
                    break;
                }
            default:
                {
                    int initialValue = TeacherPlacesActivity.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    TeacherPlacesActivity.openCreatePlace(activity);
                    break;
                }
        }
    }
}
