package S1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stand-in name for androidx.viewbinding.ViewBindings, as four of the recovered bindings call it
 * (renamed by the release build, 42 lines). The one member hands on to the real library member.
 */
public final class u_2 {
    private u_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
