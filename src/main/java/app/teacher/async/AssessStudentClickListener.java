/*
 * Reacts to two buttons on the teacher's student-assessment screen, chosen by the kind given to
 * the constructor. One path builds a custom-indicator dialog from two EditTexts created in code
 * and hands them to CustomIndicatorDialogClickListener when Simpan is pressed. The other path
 * checks the DUDI signer name and every score field in the activity's scoreInputs, turns the
 * scores into ScoreItem objects, and asks for confirmation. On confirmation,
 * AssessDialogClickListener in mode 0 launches the submission. The binding, scoreInputs and
 * submitted are read at click time, so each tap uses the form as it is then.
 */
package app.teacher.async;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import id.cyvilix.app.data.model.ScoreItem;
import id.cyvilix.app.databinding.ActivityTeacherAssessStudentBinding;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.EditTextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class AssessStudentClickListener implements View.OnClickListener {

    public final int kind;
    public final TeacherAssessStudentActivity activity;

    public AssessStudentClickListener(TeacherAssessStudentActivity teacherAssessStudentActivity, int i5) {
        this.kind = i5;
        this.activity = teacherAssessStudentActivity;
    }

    @Override
    public final void onClick(View view) {
        final TeacherAssessStudentActivity activity = this.activity;
        // kind 0 opens the custom indicator dialog, any other kind submits the assessment
        switch (this.kind) {
            case 0: {
                int i5 = TeacherAssessStudentActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LinearLayout layout = new LinearLayout(activity);
                // Orientation 1 is LinearLayout.VERTICAL, so the title field sits above the
                // description field. The padding values are raw pixels, not dp, so the spacing
                // changes with screen density.
                layout.setOrientation(1);
                layout.setPadding(50, 40, 50, 20);
                // Each input is declared as TextView but built as an EditText.
                TextView titleInput = new EditText(activity);
                titleInput.setHint("Judul Aspek / Indikator Penilaian");
                TextView descriptionInput = new EditText(activity);
                descriptionInput.setHint("Deskripsi / Kriteria Kompetensi (Opsional)");
                layout.addView(titleInput);
                layout.addView(descriptionInput);
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                alertDialogBuilder.setTitle("Tambah Indikator Kustom");
                alertDialogBuilder.setMessage("Tambahkan indikator penilaian sesuai kriteria industri:");
                alertDialogBuilder.setView(layout);
                // Simpan passes both fields, the activity and kind 0 to
                // CustomIndicatorDialogClickListener. Batal has no listener, so pressing it only
                // closes the dialog.
                alertDialogBuilder.setPositiveButton("Simpan", new CustomIndicatorDialogClickListener(titleInput, descriptionInput, activity, 0));
                alertDialogBuilder.setNegativeButton("Batal", null);
                alertDialogBuilder.show();
                return;
            }
            default: {
                int i5 = TeacherAssessStudentActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding = activity.binding;
                if (activityTeacherAssessStudentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the name is checked below, so an empty position is allowed and passed on as
                // read.
                final String text = EditTextUtils.getText(activityTeacherAssessStudentBinding.etDudiSupervisorName);
                ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding2 = activity.binding;
                if (activityTeacherAssessStudentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String text2 = EditTextUtils.getText(activityTeacherAssessStudentBinding2.etDudiSupervisorPosition);
                // An empty name sets an error on the name field's layout and stops here; no score
                // is parsed and no dialog opens.
                if (text.length() == 0) {
                    ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding3 = activity.binding;
                    if (activityTeacherAssessStudentBinding3 != null) {
                        activityTeacherAssessStudentBinding3.tilDudiSupervisorName.setError("Nama penandatangan DUDI wajib diisi");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding4 = activity.binding;
                    if (activityTeacherAssessStudentBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the error first removes a message left by an earlier failed attempt
                    // once the name is filled in, even if the scores then fail.
                    activityTeacherAssessStudentBinding4.tilDudiSupervisorName.setError(null);
                    // Builds one ScoreItem per row. The successful path returns from inside the
                    // loop. The loop breaks only on a bad score, which shows a long toast, or
                    // after all rows when the list is still empty, which shows a short toast.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = activity.scoreInputs.iterator();
                    Toast toast;
                    while (true) {
                        if (!it.hasNext()) {
                            // This point is reached only after every row parsed, so the list holds
                            // exactly one item per row. An empty list here means scoreInputs had
                            // no rows.
                            if (!arrayList.isEmpty()) {
                                // submitted picks the wording: true gives the update-certificate
                                // title, message and button text, and false gives the first-issue
                                // ones. Either way, the confirm button gets the same name,
                                // position and full score list.
                                boolean submitted = activity.submitted;
                                String str = submitted ? "Konfirmasi Perubahan Sertifikat" : "Konfirmasi Kelulusan PKL";
                                String str2 = submitted ? "Menyimpan perubahan akan memperbarui nilai dan men-generate ulang PDF sertifikat dengan nomor yang sama.\n\nLanjutkan?" : "Menyimpan penilaian ini akan menerbitkan Sertifikat PKL 2-Halaman (landscape) yang divalidasi oleh DUDI, mengunci akses absensi/jurnal siswa, dan menghentikan tagihan bulanan siswa secara permanen.\n\nLanjutkan?";
                                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                                alertDialogBuilder.setTitle(str);
                                alertDialogBuilder.setMessage(str2);
                                alertDialogBuilder.setPositiveButton(activity.submitted ? "Ya, Perbarui Sertifikat" : "Ya, Terbitkan Sertifikat", new AssessDialogClickListener(activity, text, text2, arrayList));
                                alertDialogBuilder.setNegativeButton("Batal", null);
                                alertDialogBuilder.show();
                                return;
                            }
                            toast = Toast.makeText(activity, "Tidak ada indikator penilaian", Toast.LENGTH_SHORT);
                            break;
                        }
                        // each entry pairs an indicator id with its score input
                        Pair scoreInput = (Pair) it.next();
                        long jLongValue = ((Number) scoreInput.getFirst()).longValue();
                        Double dParseDouble = StringsKt.toDoubleOrNull(StringsKt.trim(((EditText) scoreInput.getSecond()).getText().toString()).toString());
                        // The range is inclusive at both ends, so "1" and "100" pass and "85.5"
                        // becomes 85.5. "0", "100.5" or "abc" stop the loop at that row with the
                        // long toast. Nothing is submitted in that case, even if earlier rows were
                        // valid.
                        if (dParseDouble == null || dParseDouble.doubleValue() < 1.0d || dParseDouble.doubleValue() > 100.0d) {
                            toast = Toast.makeText(activity, "Semua nilai harus berupa angka 1 - 100", Toast.LENGTH_LONG);
                            break;
                        }
                        arrayList.add(new ScoreItem(jLongValue, dParseDouble.doubleValue()));
                    }
                    // Both breaks assign toast, so it is set whenever this line runs.
                    toast.show();
                    return;
                }
            }
        }
    }
}
