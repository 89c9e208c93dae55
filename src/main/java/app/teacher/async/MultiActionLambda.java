/*
 * Packs several unrelated one-argument callbacks into one Function1, each picked by the kind
 * number given with a target object at construction. invoke casts its argument and the target to
 * the types its kind expects, so a mismatch fails with ClassCastException. Kinds cover starting
 * the journal review activity, turning ML Kit face results into a FaceState, cancelling a token
 * source, returning CameraX's initialize future, forwarding face states to two activities' UI
 * threads, and reopening a pending payment. Every kind except 6 returns Unit.
 */
package app.teacher.async;

import android.content.Context;
import android.content.Intent;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.ContextUtil;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.vision.face.Face;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import id.cyvilix.app.data.model.JournalData;
import id.cyvilix.app.data.model.PaymentHistoryItemData;
import id.cyvilix.app.ui.student.StudentAttendanceActivity;
import id.cyvilix.app.ui.student.StudentCheckOutActivity;
import id.cyvilix.app.ui.student.StudentSubscriptionActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalReviewActivity;
import id.cyvilix.app.ui.teacher.TeacherJournalsActivity;

import java.util.ArrayList;
import java.util.List;

import app.tasks.TaskRunnable;
import app.util.FaceAnalyzer;
import app.util.FaceState;

// One-argument function whose behaviour is chosen by kind; target is the captured object
public final class MultiActionLambda extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke; any kind without its own case, such as 3 or 9, runs the
     * payment branch.
     */
    public final int kind;

    /**
     * Cast in invoke to the type the kind needs: TeacherJournalsActivity, FaceAnalyzer,
     * CancellationTokenSource, CameraX, or one of the student activities.
     */
    public final Object target;

    /**
     * super(1) declares arity one for Kotlin's Lambda base class.
     */
    public MultiActionLambda(int i2, Object obj) {
        super(1);
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                JournalData journalData = (JournalData) obj;
                Intrinsics.checkNotNullParameter(journalData, "journal");
                TeacherJournalsActivity teacherJournalsActivity = (TeacherJournalsActivity) this.target;
                // Sends the journal's fields as extras; the student name falls back to "Siswa
                // PKL", as in the journal row.
                Intent intent = new Intent((Context) teacherJournalsActivity, (Class<?>) TeacherJournalReviewActivity.class);
                intent.putExtra("journal_id", journalData.getId());
                intent.putExtra("job_title", journalData.getJobTitle());
                intent.putExtra("content", journalData.getContent());
                intent.putExtra("student_name", journalData.getStudentName() != null ? journalData.getStudentName() : "Siswa PKL");
                intent.putExtra("dudi_feedback", journalData.getDudiFeedback());
                intent.putExtra("teacher_feedback", journalData.getTeacherFeedback());
                List<String> photos = journalData.getPhotos();
                // Photos travel only when the list exists, copied into an ArrayList because
                // putStringArrayListExtra takes that type; a lone photoUrl is not sent.
                if (photos != null) {
                    intent.putStringArrayListExtra("photos", new ArrayList<>(photos));
                }
                teacherJournalsActivity.startActivity(intent);
                break;
            case 1:
                List faces = (List) obj;
                FaceState faceState;
                // No face: present is false, yaw 0 and every flag false, with a prompt to center
                // the face in the circle.
                if (faces.isEmpty()) {
                    faceState = new FaceState(false, 0.0f, false, false, false, false, "Posisikan wajah Anda di dalam lingkaran");
                } else {
                    // Only the first detected face is judged; any others are ignored.
                    Face face = (Face) faces.get(0);
                    float headEulerAngleY = face.getHeadEulerAngleY();
                    Float leftEyeOpenProbability = face.getLeftEyeOpenProbability();
                    // A missing eye probability counts as fully open (1.0), so absent data never
                    // reads as a blink.
                    float leftEyeOpen = (leftEyeOpenProbability == null ? Float.valueOf(1.0f) : leftEyeOpenProbability).floatValue();
                    Float rightEyeOpenProbability = face.getRightEyeOpenProbability();
                    float rightEyeOpen = (rightEyeOpenProbability == null ? Float.valueOf(1.0f) : rightEyeOpenProbability).floatValue();
                    // Head turned more than 18 degrees either way, or both eyes nearly closed
                    boolean lookingRight = headEulerAngleY > 18.0f;
                    boolean lookingLeft = headEulerAngleY < -18.0f;
                    // A blink needs both eyes below 0.2, so 0.1 and 0.3 is no blink. The yaw
                    // bounds are strict, so exactly 18 or -18 still counts as facing forward.
                    boolean blinked = leftEyeOpen < 0.2f && rightEyeOpen < 0.2f;
                    boolean facingForward = !lookingRight && !lookingLeft;
                    // A turned head gets "Bagus! Sekarang hadap lurus ke kamera" whatever the eyes
                    // do; a forward face reads "Kedipan terdeteksi!" on a blink, else "Tahan
                    // posisi wajah Anda...". For example yaw 25 sets lookingRight, while yaw 5
                    // with eyes 0.1 and 0.1 sets facingForward and blinked.
                    String message = !lookingRight && !lookingLeft ? blinked ? "Kedipan terdeteksi!" : "Tahan posisi wajah Anda..." : "Bagus! Sekarang hadap lurus ke kamera";
                    faceState = new FaceState(true, headEulerAngleY, facingForward, lookingRight, lookingLeft, blinked, message);
                }
                ((FaceAnalyzer) this.target).callback.invoke(faceState);
                break;
            case 2:
                // The throwable is not inspected; any failure only cancels the token source held
                // in target.
                Throwable throwable = (Throwable) obj;
                ((CancellationTokenSource) this.target).cancel();
                break;
            case 6:
                Void voidValue = (Void) obj;
                // Returns CameraX's initialize future instead of Unit; the Void argument is
                // unused.
                return ((CameraX) this.target).getInitializeFuture();
            case 7:
                FaceState faceState2 = (FaceState) obj;
                Intrinsics.checkNotNullParameter(faceState2, "faceState");
                StudentAttendanceActivity studentAttendanceActivity = (StudentAttendanceActivity) this.target;
                // runOnUiThread runs the TaskRunnable at once when already on the main thread and
                // posts it otherwise, so the state reaches the activity where its views may be
                // touched.
                studentAttendanceActivity.runOnUiThread(new TaskRunnable(studentAttendanceActivity, 22, faceState2));
                break;
            case 8:
                FaceState faceState3 = (FaceState) obj;
                Intrinsics.checkNotNullParameter(faceState3, "faceState");
                StudentCheckOutActivity studentCheckOutActivity = (StudentCheckOutActivity) this.target;
                // Same hand-off as kind 7, for the check-out activity with TaskRunnable code 24.
                studentCheckOutActivity.runOnUiThread(new TaskRunnable(studentCheckOutActivity, 24, faceState3));
                break;
            default:
                PaymentHistoryItemData paymentHistoryItemData = (PaymentHistoryItemData) obj;
                Intrinsics.checkNotNullParameter(paymentHistoryItemData, "pendingItem");
                // QRIS payments reopen the QRIS screen; "other" methods and Snap-only items open the Snap page
                boolean opensSnap = Intrinsics.areEqual(paymentHistoryItemData.getPaymentMethod(), "other") || (paymentHistoryItemData.getSnapUrl() != null && paymentHistoryItemData.getSnapUrl().length() != 0 && (paymentHistoryItemData.getQrisUrl() == null || paymentHistoryItemData.getQrisUrl().length() == 0));
                // QRIS path: a null plan type becomes "monthly" and a null month count becomes 1;
                // the final argument passed is null.
                if (!opensSnap) {
                    String orderId = paymentHistoryItemData.getOrderId();
                    long amount = paymentHistoryItemData.getAmount();
                    String planType = paymentHistoryItemData.getPlanType();
                    Integer monthsCount = paymentHistoryItemData.getMonthsCount();
                    String qrisUrl = paymentHistoryItemData.getQrisUrl();
                    String qrString = paymentHistoryItemData.getQrString();
                    String expiryTime = paymentHistoryItemData.getExpiryTime();
                    String simulatorUrl = paymentHistoryItemData.getSimulatorUrl();
                    int defaultMode = StudentSubscriptionActivity.DEFAULT_MODE;
                    ((StudentSubscriptionActivity) this.target).showQrisPayment(orderId, amount, planType == null ? "monthly" : planType, monthsCount != null ? monthsCount.intValue() : 1, qrisUrl, qrString, expiryTime, simulatorUrl, null);
                    break;
                }
                // Snap path: the Snap URL, else the simulator URL, else an empty string; for
                // example method "other" with no Snap URL but a simulator URL opens the simulator
                // URL.
                String snapUrl = paymentHistoryItemData.getSnapUrl();
                if (snapUrl == null) {
                    snapUrl = paymentHistoryItemData.getSimulatorUrl();
                    if (snapUrl == null) {
                        snapUrl = "";
                    }
                }
                StudentSubscriptionActivity studentSubscriptionActivity = (StudentSubscriptionActivity) this.target;
                int defaultMode = StudentSubscriptionActivity.DEFAULT_MODE;
                studentSubscriptionActivity.openPaymentUrl(snapUrl);
                break;
        }
        // Branches that break return Unit. Only kinds 3 to 6 return their own value.
        return Unit.INSTANCE;
    }
}
