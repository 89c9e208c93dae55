package v0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hand-on for RecyclerView.OnScrollListener under the renamed name the recovered code extends:
 * {@code b(recyclerView, dx, dy)} is onScrolled, which the real member hands on to.
 */
public abstract class J_2 extends RecyclerView.OnScrollListener {
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
