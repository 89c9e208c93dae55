/*
 * Click handler for dialog buttons that several screens share. The action number chosen at
 * construction decides which activity type the stored activity is cast to and what a click does.
 * Most actions just close that screen. Action 1 logs out but keeps the server address, action 4
 * goes from a password reset back to login, and action 2 opens the periods screen on top of the
 * places screen. The activity passed in must be the type its action expects, or the cast throws
 * ClassCastException at click time.
 */
package app.teacher.async;

import app.image.AppPrefs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.ui.auth.LoginActivity;
import id.cyvilix.app.ui.auth.ResetPasswordActivity;
import id.cyvilix.app.ui.profile.ChangePasswordActivity;
import id.cyvilix.app.ui.profile.ProfileActivity;
import id.cyvilix.app.ui.student.StudentJoinPlaceActivity;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import id.cyvilix.app.ui.teacher.TeacherMainActivity;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;
import id.cyvilix.app.ui.teacher.TeacherPlacesActivity;
import id.cyvilix.app.ui.teacher.TeacherWalletActivity;
import kotlin.jvm.internal.Intrinsics;


public final class ActivityFinishDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. 0 is the assessment screen, 1 is logout, 2 opens periods, 3
     * is the wallet, 4 is the reset-password screen, 5 is change password and 6 is profile; any
     * other value closes the student join-place screen.
     */
    public final int action;
    public final AppCompatActivity activity;

    public ActivityFinishDialogListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the pressed button index is consulted, so the same work happens
        // for whichever button this listener is attached to.
        AppCompatActivity activity = this.activity;
        switch (action) {
            case 0:
                ((TeacherAssessStudentActivity) activity).finish();
                return;
            case 1:
                {
                    int initialValue = TeacherMainActivity.INITIAL_VALUE;
                    TeacherMainActivity mainActivity = (TeacherMainActivity) activity;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    // Clears the session but keeps the configured server address.
                    SharedPreferences prefs = AppPrefs.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // The stored address is read before the clear below; if the order were
                    // swapped, the read would always find nothing and return this default. When no
                    // address was ever stored, this default is what gets written back.
                    String baseUrl = "https://app.example/api/";
                    String string = prefs.getString("base_url", "https://app.example/api/");
                    if (string != null) {
                        baseUrl = string;
                    }
                    SharedPreferences prefs1 = AppPrefs.prefs;
                    if (prefs1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Removes every key, the session data included. apply writes to disk in the
                    // background, but the in-memory values are cleared at once, so the put that
                    // follows starts from an empty set.
                    prefs1.edit().clear().apply();
                    SharedPreferences prefs2 = AppPrefs.prefs;
                    if (prefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    prefs2.edit().putString("base_url", baseUrl).apply();
                    Intent intent = new Intent(mainActivity, LoginActivity.class);
                    // The same flag value as action 4 uses. The main screen finishes right after
                    // starting login, so it is not left on the back stack.
                    intent.setFlags(268468224);
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                    return;
                }
            case 2:
                {
                    int initialValue = TeacherPlacesActivity.INITIAL_VALUE;
                    Context context = (TeacherPlacesActivity) activity;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    // Unlike the other actions, this one does not finish anything: the places
                    // screen stays underneath the periods screen.
                    context.startActivity(new Intent(context, TeacherPeriodsActivity.class));
                    return;
                }
            case 3:
                ((TeacherWalletActivity) activity).finish();
                return;
            case 4:
                {
                    ResetPasswordActivity resetActivity = (ResetPasswordActivity) activity;
                    Intent intent = new Intent(resetActivity, LoginActivity.class);
                    // Same flag value as the logout path; the reset screen then closes, so back
                    // does not return to it.
                    intent.setFlags(268468224);
                    resetActivity.startActivity(intent);
                    resetActivity.finish();
                    return;
                }
            case 5:
                ((ChangePasswordActivity) activity).finish();
                return;
            case 6:
                ((ProfileActivity) activity).finish();
                return;
            default:
                ((StudentJoinPlaceActivity) activity).finish();
                return;
        }
    }
}
