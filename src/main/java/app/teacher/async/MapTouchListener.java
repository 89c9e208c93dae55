package app.teacher.async;

import android.view.MotionEvent;
import android.view.View;

import id.cyvilix.app.databinding.ActivityTeacherCreatePlaceBinding;
import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes a TeacherCreatePlaceActivity (the other kinds were Material internals; see the README). It
 * always returns false, so the touched view still handles every event.
 */
public final class MapTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public MapTouchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        String str = TeacherCreatePlaceActivity.leafletCssCache;
        TeacherCreatePlaceActivity teacherCreatePlaceActivity = (TeacherCreatePlaceActivity) obj;
        Intrinsics.checkNotNullParameter(teacherCreatePlaceActivity, "this$0");
        // Keeps the scroll view from stealing touch gestures while the map is dragged
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding = teacherCreatePlaceActivity.binding;
                    if (activityTeacherCreatePlaceBinding != null) {
                        activityTeacherCreatePlaceBinding.scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                    // If throwUninitializedPropertyAccessException returns, throw null still raises a NullPointerException, so a
                    // missing binding always ends the touch with an exception.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (actionMasked != 3) {
                    return false;
                }
            }
            ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding2 = teacherCreatePlaceActivity.binding;
            if (activityTeacherCreatePlaceBinding2 != null) {
                activityTeacherCreatePlaceBinding2.scrollView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ActivityTeacherCreatePlaceBinding activityTeacherCreatePlaceBinding3 = teacherCreatePlaceActivity.binding;
        if (activityTeacherCreatePlaceBinding3 != null) {
            activityTeacherCreatePlaceBinding3.scrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
