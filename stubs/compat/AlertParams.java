package compat;

import android.view.View;

/**
 * Hand-on for androidx.appcompat.app.AlertController.AlertParams under the renamed name the recovered
 * code casts a builder's params to; it is f.b_2 (title {@code d}, message {@code f}), and the callers
 * also set the title, message, custom view and cancelable flag under their real names.
 */
public class AlertParams extends f.b_2 {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;

    @Override
    public CharSequence title() {
        return title != null ? title : d;
    }

    @Override
    public CharSequence message() {
        return message != null ? message : f;
    }

    @Override
    public View view() {
        return view != null ? view : q;
    }

    @Override
    public boolean cancelable() {
        return cancelable;
    }
}
