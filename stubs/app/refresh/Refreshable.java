package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Hand-on for SwipeRefreshLayout.OnRefreshListener under the made-up name the recovered code
 * implements: {@code refresh()} is onRefresh, which the real callback hands on to.
 */
public interface Refreshable extends SwipeRefreshLayout.OnRefreshListener {
    void refresh();

    @Override
    default void onRefresh() {
        refresh();
    }
}
