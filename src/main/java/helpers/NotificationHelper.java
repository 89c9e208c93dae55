package helpers;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.image.PushTokenHelper;

/**
 * Push set-up the teacher dashboard runs on start: the notification channel, then the push-token
 * registration (the same registration the permission callback runs).
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "cyvilix_notifications";

    private NotificationHelper() {
    }

    public static void setup(Activity activity) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = activity.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "CYVILIX", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void register() {
        PushTokenHelper.registerToken();
    }
}
