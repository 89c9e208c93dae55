/*
 * Adapts a no-argument Kotlin function to a click handler. onClick ignores the view and calls
 * openAction once, whatever the action number. The action number only picks which switch branch
 * runs, and every branch does the same thing. The second constructor builds the function itself:
 * it creates an ActivityClickListener with the same number and owner and clicks it.
 */
package app.teacher.async;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import id.cyvilix.app.ui.student.StudentMainActivity;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Function0 openAction;

    public ActionClickListener(Function0 functionBase, int i) {
        this.action = i;
        this.openAction = functionBase;
    }

    /**
     * The form WalletClickListener builds with its commission sheet: the action runs
     * ActivityClickListener's branch of the same number on the owner (3 dismisses the sheet).
     */
    public ActionClickListener(int i, Object owner) {
        this(() -> {
            // The delegate gets a null view because no clicked view exists inside the function, so
            // the branch it runs gets no view to read.
            new ActivityClickListener(i, owner).onClick(null);
            return Unit.INSTANCE;
        }, i);
    }

    @Override
    public final void onClick(View view) {
        Function0 noArgFunction = openAction;
        switch (action) {
            case 0:
                int i = TeacherMainActivity.STATE_NONE;
                noArgFunction.invoke();
                break;
            case 1:
                int i2 = TeacherMainActivity.STATE_NONE;
                noArgFunction.invoke();
                break;
            case 2:
                int i3 = StudentMainActivity.REQUEST_NONE;
                noArgFunction.invoke();
                break;
            case 3:
                int i4 = StudentMainActivity.REQUEST_NONE;
                noArgFunction.invoke();
                break;
            default:
                int i5 = StudentMainActivity.REQUEST_NONE;
                noArgFunction.invoke();
                break;
        }
    }
}
