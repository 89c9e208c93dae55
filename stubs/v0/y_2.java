package v0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hand-on for RecyclerView.Adapter under the renamed name the recovered adapters extend (renamed by
 * the release build, which also dropped the unused viewType of onCreateViewHolder): {@code a()} is
 * getItemCount, {@code d(holder, position)} onBindViewHolder and {@code e(parent)}
 * onCreateViewHolder; the real members hand on to them.
 */
public abstract class y_2 extends RecyclerView.Adapter<V_2> {
    public abstract int a();

    public abstract void d(V_2 holder, int position);

    public abstract V_2 e(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(V_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final V_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent);
    }
}
