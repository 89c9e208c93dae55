package z0;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Hand-on for SwipeRefreshLayout.OnRefreshListener under the renamed name the recovered code
 * implements (renamed by the release build): {@code a()} is onRefresh, which the real callback hands
 * on to.
 */
public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
