// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessaging, which needs a
// Firebase project and Google Play services to hand out a token (neither can be had here). Only the
// members app.image.PushTokenHelper calls; the token is the one a test or the start sets with
// setToken, none until then (getToken then fails as the real one does without Play services).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static volatile String token;

    private FirebaseMessaging() {
    }

    public static void setToken(String value) {
        token = value;
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String value = token;
        return value == null ? Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")) : Tasks.forResult(value);
    }
}
