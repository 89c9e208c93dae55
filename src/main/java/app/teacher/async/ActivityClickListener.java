/*
 * One click listener class serves several screens. The int given at construction picks a branch in
 * onClick, and the owner object is cast to the type that branch expects: a teacher or student
 * activity, a bottom sheet dialog, or an image viewer dialog. Most branches only close their
 * owner. Three branches do real work: saving a journal review, downloading a certificate, and
 * joining a placement by code. The review and join branches check a text field, show a progress
 * bar, disable their button and then launch a coroutine in the activity's lifecycle scope, so the
 * work is tied to that activity's lifetime.
 */
package app.teacher.async;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import forms.EditTextUtils;
import app.util.ImageViewerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.image.DownloadHelper;
import app.attendance.checkout.JoinPlaceCoroutine;

import id.cyvilix.app.databinding.ActivityStudentCertificateBinding;
import id.cyvilix.app.databinding.ActivityStudentJoinPlaceBinding;
import id.cyvilix.app.databinding.ActivityTeacherJournalReviewBinding;
import id.cyvilix.app.ui.student.StudentAttendanceHistoryActivity;
import id.cyvilix.app.ui.student.StudentCertificateActivity;
import id.cyvilix.app.ui.student.StudentJoinPlaceActivity;
import id.cyvilix.app.ui.student.StudentJournalsActivity;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalReviewActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherStudentsActivity;
import id.cyvilix.app.ui.teacher.TeacherWalletActivity;

import java.util.regex.Pattern;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which screen action the click performs.
    public final int actionId;
    /**
     * Object the chosen branch acts on. Its runtime type must match actionId (case 0 needs a
     * TeacherJournalReviewActivity, case 3 a BottomSheetDialog, case 7 an ImageViewerDialog),
     * otherwise the cast in onClick throws ClassCastException.
     */
    public final Object owner;

    public ActivityClickListener(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String reviewStatus;
        switch (this.actionId) {
            case 0:
                int reviewInitial = TeacherJournalReviewActivity.INITIAL_VALUE;
                TeacherJournalReviewActivity reviewActivity = (TeacherJournalReviewActivity) this.owner;
                // Throws NullPointerException at once if the owner is null, before any binding is
                // read.
                Intrinsics.checkNotNullParameter(reviewActivity, "this$0");
                ActivityTeacherJournalReviewBinding activityTeacherJournalReviewBinding = reviewActivity.binding;
                // A null binding means the activity's views were never bound; the Kotlin helper
                // always throws UninitializedPropertyAccessException, so the following throw null
                // is never reached. The same guard is repeated before every binding read in this
                // method.
                if (activityTeacherJournalReviewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String feedback = EditTextUtils.textOf(activityTeacherJournalReviewBinding.etTeacherFeedback);
                ActivityTeacherJournalReviewBinding activityTeacherJournalReviewBinding2 = reviewActivity.binding;
                if (activityTeacherJournalReviewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String statusText = activityTeacherJournalReviewBinding2.actvStatus.getText().toString();
                // Feedback shorter than 5 characters (for example "ok", length 2) puts an error on
                // the input layout and returns without saving. Whether surrounding spaces count
                // depends on what textOf returns.
                if (feedback.length() < 5) {
                    ActivityTeacherJournalReviewBinding activityTeacherJournalReviewBinding3 = reviewActivity.binding;
                    if (activityTeacherJournalReviewBinding3 != null) {
                        activityTeacherJournalReviewBinding3.tilTeacherFeedback.setError("Feedback / catatan guru wajib diisi minimal 5 karakter");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityTeacherJournalReviewBinding activityTeacherJournalReviewBinding4 = reviewActivity.binding;
                if (activityTeacherJournalReviewBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clears an error left by an earlier short entry, so a corrected field no longer
                // shows it.
                activityTeacherJournalReviewBinding4.tilTeacherFeedback.setError(null);
                // The status label is matched case-insensitively by substring. A label containing
                // "Revisi" gives "revision"; otherwise one containing "Ditolak" gives "rejected";
                // any other label, even an empty one, gives "approved". Because "Revisi" is tested
                // first, a label containing both words maps to "revision".
                if (StringsKt.contains(statusText, "Revisi", true)) {
                    reviewStatus = "revision";
                } else {
                    reviewStatus = StringsKt.contains(statusText, "Ditolak", true) ? "rejected" : "approved";
                }
                ActivityTeacherJournalReviewBinding activityTeacherJournalReviewBinding5 = reviewActivity.binding;
                if (activityTeacherJournalReviewBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress bar is shown (0 is View.VISIBLE) and the save button is disabled
                // before the launch, so repeated taps cannot start a second save while the first
                // one runs.
                activityTeacherJournalReviewBinding5.progressBar.setVisibility(0);
                ActivityTeacherJournalReviewBinding activityTeacherJournalReviewBinding6 = reviewActivity.binding;
                if (activityTeacherJournalReviewBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityTeacherJournalReviewBinding6.btnSaveReview.setEnabled(false);
                // SaveReviewTask receives the mapped status, the feedback text and the activity.
                // It starts at once (CoroutineStart.DEFAULT) in the lifecycle scope, which cancels
                // it when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(reviewActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveReviewTask(reviewStatus, feedback, reviewActivity, null));
                return;
            case 1:
                int journalsInitial = TeacherJournalsActivity.INITIAL_VALUE;
                TeacherJournalsActivity journalsActivity = (TeacherJournalsActivity) this.owner;
                Intrinsics.checkNotNullParameter(journalsActivity, "this$0");
                // Cases 1, 2, 9, 12 and the default branch only finish their owner activity.
                journalsActivity.finish();
                return;
            case 2:
                int studentsIndex = TeacherStudentsActivity.DEFAULT_INDEX;
                TeacherStudentsActivity studentsActivity = (TeacherStudentsActivity) this.owner;
                Intrinsics.checkNotNullParameter(studentsActivity, "this$0");
                studentsActivity.finish();
                return;
            case 3:
                int walletIndex = TeacherWalletActivity.DEFAULT_INDEX;
                BottomSheetDialog dialog = (BottomSheetDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Case 3 closes the bottom sheet held as owner and does nothing else.
                dialog.dismiss();
                return;
            case 7:
                ImageViewerDialog viewerDialog = (ImageViewerDialog) this.owner;
                Intrinsics.checkNotNullParameter(viewerDialog, "this$0");
                viewerDialog.dismiss();
                return;
            case 9:
                int historyValue = StudentAttendanceHistoryActivity.DEFAULT_VALUE;
                StudentAttendanceHistoryActivity historyActivity = (StudentAttendanceHistoryActivity) this.owner;
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                historyActivity.finish();
                return;
            case 10:
                int certificateValue = StudentCertificateActivity.DEFAULT_VALUE;
                StudentCertificateActivity certificateActivity = (StudentCertificateActivity) this.owner;
                Intrinsics.checkNotNullParameter(certificateActivity, "this$0");
                String certificateUrl = certificateActivity.certificateUrl;
                // With no certificate URL, the user gets a short toast and nothing is downloaded.
                if (certificateUrl != null) {
                    ActivityStudentCertificateBinding activityStudentCertificateBinding = certificateActivity.binding;
                    if (activityStudentCertificateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String certificateNumber = activityStudentCertificateBinding.tvCertificateNumber.getText().toString();
                    // Keep only characters that are safe in a file name.
                    Pattern pattern = Pattern.compile("[^a-zA-Z0-9_-]");
                    // Each character outside letters, digits, underscore and hyphen becomes an
                    // underscore. For example, "A/12 B" becomes "A_12_B" and the saved file is
                    // "Sertifikat_PKL_A_12_B.pdf". An empty number yields "Sertifikat_PKL_.pdf".
                    String safeNumber = pattern.matcher(certificateNumber).replaceAll("_");
                    // The download receives the activity, the certificate URL, a title and the
                    // sanitised file name.
                    DownloadHelper.download(certificateActivity, certificateUrl, "Sertifikat PKL", "Sertifikat_PKL_" + safeNumber + ".pdf");
                } else {
                    Toast.makeText(certificateActivity, "URL Sertifikat tidak tersedia", Toast.LENGTH_SHORT).show();
                }
                return;
            case 11:
                int joinValue = StudentJoinPlaceActivity.DEFAULT_VALUE;
                StudentJoinPlaceActivity joinActivity = (StudentJoinPlaceActivity) this.owner;
                Intrinsics.checkNotNullParameter(joinActivity, "this$0");
                ActivityStudentJoinPlaceBinding activityStudentJoinPlaceBinding = joinActivity.binding;
                if (activityStudentJoinPlaceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String uniqueCode = EditTextUtils.textOf(activityStudentJoinPlaceBinding.etUniqueCode);
                // Only a zero-length code is rejected here. Whitespace-only input passes unless
                // textOf trims it.
                if (uniqueCode.length() == 0) {
                    ActivityStudentJoinPlaceBinding activityStudentJoinPlaceBinding2 = joinActivity.binding;
                    if (activityStudentJoinPlaceBinding2 != null) {
                        activityStudentJoinPlaceBinding2.tilUniqueCode.setError("Kode unik DUDI wajib diisi");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityStudentJoinPlaceBinding activityStudentJoinPlaceBinding3 = joinActivity.binding;
                if (activityStudentJoinPlaceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentJoinPlaceBinding3.tilUniqueCode.setError(null);
                ActivityStudentJoinPlaceBinding activityStudentJoinPlaceBinding4 = joinActivity.binding;
                if (activityStudentJoinPlaceBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same order as the review branch: show progress and disable the button first, so
                // a double tap cannot send two join requests.
                activityStudentJoinPlaceBinding4.progressBar.setVisibility(0);
                ActivityStudentJoinPlaceBinding activityStudentJoinPlaceBinding5 = joinActivity.binding;
                if (activityStudentJoinPlaceBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityStudentJoinPlaceBinding5.btnJoin.setEnabled(false);
                // JoinPlaceCoroutine receives the entered code and the activity and runs in the
                // activity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(joinActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JoinPlaceCoroutine(uniqueCode, joinActivity, null));
                return;
            case 12:
                int startPage = StudentJournalsActivity.START_PAGE;
                StudentJournalsActivity studentJournalsActivity = (StudentJournalsActivity) this.owner;
                Intrinsics.checkNotNullParameter(studentJournalsActivity, "this$0");
                studentJournalsActivity.finish();
                return;
            default:
                int monthlyInitial = StudentMonthlyJournalsActivity.INITIAL_VALUE;
                StudentMonthlyJournalsActivity monthlyJournalsActivity = (StudentMonthlyJournalsActivity) this.owner;
                Intrinsics.checkNotNullParameter(monthlyJournalsActivity, "this$0");
                monthlyJournalsActivity.finish();
                return;
        }
    }
}
