/*
 * Reacts to a click on an assessment indicator by opening one of two Material dialogs on the
 * owning TeacherAssessStudentActivity. Type 0 opens an edit form filled with the indicator's title
 * and description, and on save hands both fields to EditIndicatorClickListener. Any other type
 * asks for confirmation, and on confirm passes the indicator to DialogActionListener with code 0.
 * Cancelling either dialog only dismisses it, because the negative button has no listener.
 */
package app.teacher.async;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import id.cyvilix.app.data.model.AssessmentIndicatorData;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IndicatorClickListener implements View.OnClickListener {
  public final int type;
  public final TeacherAssessStudentActivity activity;
  public final AssessmentIndicatorData indicator;

  public IndicatorClickListener(
      TeacherAssessStudentActivity teacherAssessStudentActivity,
      AssessmentIndicatorData assessmentIndicatorData,
      int type) {
    this.type = type;
    this.activity = teacherAssessStudentActivity;
    this.indicator = assessmentIndicatorData;
  }

  @Override
  public final void onClick(View view) {
    AssessmentIndicatorData assessmentIndicatorData = this.indicator;
    TeacherAssessStudentActivity teacherAssessStudentActivity = this.activity;
    switch (this.type) {
      case 0:
        int editInit = TeacherAssessStudentActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(teacherAssessStudentActivity, "this$0");
        Intrinsics.checkNotNullParameter(assessmentIndicatorData, "$indicator");
        LinearLayout linearLayout = new LinearLayout(teacherAssessStudentActivity);
        // 1 is LinearLayout.VERTICAL, so the title field sits above the description field. The
        // padding values are raw pixels, not dp.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(50, 40, 50, 20);
        EditText editText = new EditText(teacherAssessStudentActivity);
        editText.setHint("Judul Aspek / Indikator Penilaian");
        editText.setText(assessmentIndicatorData.getTitle());
        EditText editText2 = new EditText(teacherAssessStudentActivity);
        editText2.setHint("Deskripsi / Kriteria Kompetensi (Opsional)");
        String description = assessmentIndicatorData.getDescription();
        // A missing description is shown as an empty field.
        if (description == null) {
          description = "";
        }
        editText2.setText(description);
        linearLayout.addView(editText);
        linearLayout.addView(editText2);
        MaterialAlertDialogBuilder editBuilder = new MaterialAlertDialogBuilder(teacherAssessStudentActivity);
        editBuilder.setTitle("Edit Indikator Penilaian");
        editBuilder.setView(linearLayout);
        editBuilder.setPositiveButton(
            "Simpan",
            new EditIndicatorClickListener(editText, editText2, teacherAssessStudentActivity, assessmentIndicatorData));
        editBuilder.setNegativeButton("Batal", null);
        // show() both creates and displays the dialog; the builder is not kept afterwards.
        editBuilder.show();
        break;
      default:
        int deleteInit = TeacherAssessStudentActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(teacherAssessStudentActivity, "this$0");
        Intrinsics.checkNotNullParameter(assessmentIndicatorData, "$indicator");
        MaterialAlertDialogBuilder deleteBuilder = new MaterialAlertDialogBuilder(teacherAssessStudentActivity);
        deleteBuilder.setTitle("Hapus Indikator Kustom?");
        // The title appears in quotes inside the message; a null title shows as the text null.
        deleteBuilder.setMessage("Apakah Anda yakin ingin menghapus indikator \"" + assessmentIndicatorData.getTitle() + "\"?");
        deleteBuilder.setPositiveButton(
            "Ya, Hapus",
            new DialogActionListener(teacherAssessStudentActivity, 0, assessmentIndicatorData));
        deleteBuilder.setNegativeButton("Batal", null);
        deleteBuilder.show();
        break;
    }
  }
}
