package v0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hand-on for RecyclerView.OnScrollListener under the renamed name the recovered code extends
 * (renamed by the release build): b(recyclerView, dx, dy) is onScrolled, which the real callback
 * hands on to.
 */
public abstract class J_2 extends RecyclerView.OnScrollListener {
    public abstract void b(RecyclerView recyclerView, int dx, int dy);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
