package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hand-on under the renamed name the recovered code calls for RecyclerView.Adapter: it is the real
 * adapter over {@link ItemHolder} rows. The release build dropped the unused viewType argument of
 * onCreateViewHolder, so subclasses write the one-argument form; the real two-argument member hands
 * on to it.
 */
public abstract class JournalAdapter extends RecyclerView.Adapter<ItemHolder> {
    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }
}
