package app.teacher.async;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.cyvilix.app.ui.teacher.TeacherCreatePlaceActivity;

/**
 * WebViewClient of the place map: once the map page has loaded, the map's progress bar goes.
 */
public final class MapWebViewClient extends WebViewClient {
    public final TeacherCreatePlaceActivity activity;

    public MapWebViewClient(TeacherCreatePlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.binding != null) {
            activity.binding.mapProgressBar.setVisibility(8);
        }
    }
}
