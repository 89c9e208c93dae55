package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hand-on for RecyclerView.Adapter under the renamed name the recovered adapter extends (renamed by
 * the release build, which also dropped the unused viewType of onCreateViewHolder): the real
 * onCreateViewHolder hands on to the one-argument form the subclass overrides; getItemCount and
 * onBindViewHolder are the real members.
 */
public abstract class JournalAdapter extends RecyclerView.Adapter<ItemHolder> {
    /** The adapter's change notifier, as the release build names it (RecyclerView's mObservable). */
    public final Changes a = new Changes();

    public abstract ItemHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    /** Hand-on for RecyclerView.AdapterDataObservable: c(position) is notifyItemChanged(position). */
    public final class Changes {
        public final void c(int position) {
            notifyItemChanged(position);
        }
    }
}
