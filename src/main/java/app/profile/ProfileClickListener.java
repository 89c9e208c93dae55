/*
 * Dispatches clicks on ProfileActivity by the integer action fixed at construction: 0 launches the
 * image picker, 1 saves the profile fields, 2 starts ChangePasswordActivity, 3 and 4 call
 * copyReferralCode, 5 shares the referral code, and any other value finishes the activity. The
 * save and share branches read the activity's binding, and a null binding throws Kotlin's
 * uninitialized-property exception. Saving validates only the name, then shows progress, disables
 * the save button and hands all six field values to SaveProfileTaskKt.saveProfileTask in the
 * activity's lifecycle scope. Sharing builds a plain-text message around the referral code and
 * opens the system chooser.
 */
package app.profile;

import app.image.AppPrefs;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.text.StringsKt;


import text.EditTextUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import id.cyvilix.app.databinding.ActivityProfileBinding;
import id.cyvilix.app.ui.profile.ChangePasswordActivity;
import id.cyvilix.app.ui.profile.ProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    
    /**
     * Selects the switch branch on each click; values outside 0 to 5 fall to the finishing
     * default.
     */
    public final int action;
    /**
     * Activity whose binding, picker launcher and lifecycle scope the branches use.
     */
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int i) {
        this.action = i;
        this.activity = profileActivity;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            // Actions 4 and 3 make the same call to the activity's copyReferralCode.
            case 4:
                ProfileActivity profileActivity = activity;
                int code = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.copyReferralCode();
                return;
            case 5:
                ProfileActivity profileActivity2 = activity;
                int code2 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                ActivityProfileBinding binding = profileActivity2.binding;
                if (binding != null) {
                    // The code shown on screen is trimmed first, so surrounding spaces never reach
                    // the message; a display of " AB12 " shares "AB12".
                    String referralCode = StringsKt.trim((CharSequence) binding.tvReferralCode.getText().toString()).toString();
                    // An empty or "-" display value falls back to the stored user_referral_code
                    // preference, and to an empty string when that key is absent, so the message
                    // is still built, just with no code in it.
                    if (referralCode.length() <= 0 || Intrinsics.areEqual(referralCode, "-")) {
                        SharedPreferences sharedPreferences = AppPrefs.prefs;
                        if (sharedPreferences != null) {
                            referralCode = sharedPreferences.getString("user_referral_code", null);
                            if (referralCode == null) {
                                referralCode = "";
                            }
                        } else {
                            // Thrown when AppPrefs.prefs has no value, even though the binding was
                            // present.
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                    }
                    // The referral code is spliced into the middle of a fixed message; with no
                    // code found, nothing follows the colon.
                    String shareText = "Ayo gunakan CYVILIX Mobile untuk kemudahan monitoring & jurnal PKL siswa!\nDaftar sebagai Guru Pembimbing dan masukkan kode referal saya: " + referralCode + "\n\nUnduh aplikasi CYVILIX di: https://app.example";
                    // ACTION_SEND with type text/plain lets any app that accepts shared text
                    // receive the subject and body extras set below.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Aplikasi CYVILIX - Kode Referal Guru");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // Wrapping the intent in a chooser makes the system show the app list with the
                    // given title each time rather than reusing a remembered default.
                    profileActivity2.startActivity(Intent.createChooser(intent, "Bagikan Kode Referal"));
                    return;
                }
                // Reached only when the binding was null; the call always throws, so throw null
                // never executes.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                ProfileActivity profileActivity3 = activity;
                int code3 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(profileActivity3, "this$0");
                profileActivity3.copyReferralCode();
                return;
            case 2:
                ProfileActivity profileActivity4 = activity;
                int code4 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(profileActivity4, "this$0");
                // Starts ChangePasswordActivity on top of this one, leaving the profile activity
                // in the back stack.
                profileActivity4.startActivity(new Intent(profileActivity4, ChangePasswordActivity.class));
                return;
            case 1:
                ProfileActivity activity5 = activity;
                int code5 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // Save branch: all six fields are read through EditTextUtils.textOf before any
                // validation.
                ActivityProfileBinding binding2 = activity5.binding;
                if (binding2 != null) {
                    String name = EditTextUtils.textOf(binding2.etName);
                    ActivityProfileBinding binding3 = activity5.binding;
                    if (binding3 != null) {
                        String phone = EditTextUtils.textOf(binding3.etPhone);
                        ActivityProfileBinding binding4 = activity5.binding;
                        if (binding4 != null) {
                            String nip = EditTextUtils.textOf(binding4.etNip);
                            ActivityProfileBinding binding5 = activity5.binding;
                            if (binding5 != null) {
                                String nis = EditTextUtils.textOf(binding5.etNis);
                                ActivityProfileBinding binding6 = activity5.binding;
                                if (binding6 != null) {
                                    String nisn = EditTextUtils.textOf(binding6.etNisn);
                                    ActivityProfileBinding binding7 = activity5.binding;
                                    if (binding7 != null) {
                                        String major = EditTextUtils.textOf(binding7.etMajor);
                                        // Only the name is required; phone, nip, nis, nisn and
                                        // major go to the task as read, even when empty.
                                        if (name.length() == 0) {
                                            ActivityProfileBinding binding8 = activity5.binding;
                                            if (binding8 != null) {
                                                binding8.etName.setError("Nama lengkap wajib diisi");
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            ActivityProfileBinding binding9 = activity5.binding;
                                            if (binding9 != null) {
                                                // Progress is shown and the save button disabled
                                                // before launch, so a second tap cannot start
                                                // another save; this listener never re-enables the
                                                // button or hides the bar.
                                                binding9.progressBar.setVisibility(View.VISIBLE);
                                                ActivityProfileBinding binding10 = activity5.binding;
                                                if (binding10 != null) {
                                                    binding10.btnSaveProfile.setEnabled(false);
                                                    // The coroutine runs in the activity's
                                                    // lifecycleScope and is cancelled with it; the task
                                                    // receives the activity, the six strings and the
                                                    // continuation.
                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SaveProfileTaskKt.saveProfileTask(activity5, name, phone, nip, nis, nisn, major, cont));
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Case 1 returns or throws on every path, so control never falls through into this
            // case.
            case 0:
                ProfileActivity profileActivity5 = activity;
                int code6 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(profileActivity5, "this$0");
                // Requests any image MIME type from the activity's picker launcher; the chosen
                // image goes to whatever callback that launcher was registered with.
                profileActivity5.avatarPickerLauncher.launch("image/*");
                return;
            // Any other action, including negative values, finishes the activity.
            default:
                ProfileActivity profileActivity6 = activity;
                int code7 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(profileActivity6, "this$0");
                profileActivity6.finish();
                return;
        }
    }
}
