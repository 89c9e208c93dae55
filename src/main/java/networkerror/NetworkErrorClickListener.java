package networkerror;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import id.cyvilix.app.ui.common.NetworkErrorActivity;

/**
 * Buttons of the network-error screen. Variant 0 (retry) closes the screen with RESULT_OK, which the
 * screens that opened it through their result launchers take as "load again". Any other variant
 * opens the app's website.
 */
public final class NetworkErrorClickListener implements View.OnClickListener {
    // Selects which button this listener handles.
    public final int variant;
    public final NetworkErrorActivity activity;

    public NetworkErrorClickListener(NetworkErrorActivity networkErrorActivity, int i) {
        this.variant = i;
        this.activity = networkErrorActivity;
    }

    @Override
    public final void onClick(View view) {
        NetworkErrorActivity networkErrorActivity = this.activity;
        switch (this.variant) {
            case 0:
                networkErrorActivity.setResult(Activity.RESULT_OK);
                networkErrorActivity.finish();
                return;
            default:
                // Without an app for the link the tap does nothing, as on the student menu.
                try {
                    networkErrorActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example")));
                } catch (Exception e) {
                }
                return;
        }
    }
}
