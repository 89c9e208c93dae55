/*
 * Handles button presses in dialogs shown by StudentMainActivity; the action code fixed at
 * construction decides what a press does. Codes 0 and 2 and any code outside 0 to 3 open the
 * subscription, join-place or journals screen. Code 3 passes true to the activity's
 * confirmDialogAction. Code 1 signs out: it reads the stored server address from AppPrefs, wipes
 * all preferences, writes that address back and starts the login screen. The pressed button index
 * is ignored.
 */
package app.attendance.checkout;

import app.image.AppPrefs;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import id.cyvilix.app.ui.auth.LoginActivity;
import id.cyvilix.app.ui.student.StudentJoinPlaceActivity;
import id.cyvilix.app.ui.student.StudentJournalsActivity;
import id.cyvilix.app.ui.student.StudentMainActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StudentMainDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chosen when the dialog is built. The which argument plays no part in picking a branch, so
     * this code alone decides the behaviour.
     */
    public final int action;
    public final StudentMainActivity activity;

    public StudentMainDialogListener(StudentMainActivity studentMainActivity, int action) {
        this.action = action;
        this.activity = studentMainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        StudentMainActivity studentMainActivity = this.activity;
        switch (action) {
            case 0: {
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                studentMainActivity.startActivity(new Intent(studentMainActivity, StudentSubscriptionActivity.class));
                return;
            }
            case 1: {
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                // AppPrefs.prefs is a late-initialised preferences handle. If it is still unset,
                // the method throws UninitializedPropertyAccessException instead of signing out
                // partway.
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // The address must be read before the clear below, because clear() removes this
                // key too. If the key is missing, the default address is used.
                String string = sharedPreferences.getString("base_url", "https://app.example/api/");
                if (string == null) {
                    string = "https://app.example/api/";
                }
                // Clear the session but keep the configured server address
                SharedPreferences sharedPreferences2 = AppPrefs.prefs;
                if (sharedPreferences2 != null) {
                    // apply() writes to disk in the background but updates the in-memory values at
                    // once. The clear therefore takes effect first and the put below survives it,
                    // leaving base_url as the only preserved entry.
                    sharedPreferences2.edit().clear().apply();
                    SharedPreferences sharedPreferences3 = AppPrefs.prefs;
                    if (sharedPreferences3 != null) {
                        sharedPreferences3.edit().putString("base_url", string).apply();
                        Intent intent = new Intent(studentMainActivity, LoginActivity.class);
                        intent.setFlags(268468224);
                        studentMainActivity.startActivity(intent);
                        // Closing the dashboard after starting login keeps the signed-out screen
                        // from staying open behind it.
                        studentMainActivity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            case 2: {
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                studentMainActivity.startActivity(new Intent(studentMainActivity, StudentJoinPlaceActivity.class));
                return;
            }
            case 3: {
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                // Forwards true as the flag; what that flag confirms is decided inside
                // confirmDialogAction.
                studentMainActivity.confirmDialogAction(true);
                return;
            }
            default: {
                int marker = StudentMainActivity.companionMarker;
                Intrinsics.checkNotNullParameter(studentMainActivity, "this$0");
                studentMainActivity.startActivity(new Intent(studentMainActivity, StudentJournalsActivity.class));
                return;
            }
        }
    }
}
