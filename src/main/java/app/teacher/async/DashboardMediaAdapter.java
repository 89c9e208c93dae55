package app.teacher.async;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

/**
 * The dashboard media adapter as MultiActionClickListener (default kind) reads it: the adapter that
 * binds the media cards, with the optional callback for a tapped media item. Without a callback the
 * listener opens the item's link itself.
 */
public abstract class DashboardMediaAdapter extends RecyclerView.Adapter {
    public Function1 onItemClick;
}
