package app.image;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The child-view lookup the bindings call under several names. Each one hands on to
 * ViewBindings.findChildViewById, which searches the children of rootView (not rootView itself)
 * and returns null when no view has the id.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
