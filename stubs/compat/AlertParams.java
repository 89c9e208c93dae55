package compat;

/**
 * Hand-on for androidx.appcompat.app.AlertController.AlertParams under the renamed name the recovered
 * code casts a builder's params to; it is f.b_2 (title {@code d}, message {@code f}), and the callers
 * also set the title and message under their real names {@code title} and {@code message}.
 */
public class AlertParams extends f.b_2 {
    public CharSequence title;
    public CharSequence message;

    @Override
    public CharSequence title() {
        return title != null ? title : d;
    }

    @Override
    public CharSequence message() {
        return message != null ? message : f;
    }
}
