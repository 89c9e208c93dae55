package app.teacher.async;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import app.image.DownloadHelper;

import id.cyvilix.app.data.model.GenerateMonthlyJournalResponseData;
import id.cyvilix.app.databinding.ActivityTeacherAssessStudentBinding;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 adds an assessment indicator from two text fields. Any other type downloads a monthly
 * journal PDF. The roles of primary, callback and extra change with type.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
  public final int type;
  public final Object primary;
  public final KeyEvent.Callback callback;
  public final Object extra;

  public DialogClickListener2(Object primary, KeyEvent.Callback callback, Object extra, int type) {
    this.type = type;
    this.primary = primary;
    this.callback = callback;
    this.extra = extra;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Object extra = this.extra;
    KeyEvent.Callback callback = this.callback;
    Object primary = this.primary;
    switch (this.type) {
      case 0:
        int assessInit = TeacherAssessStudentActivity.$r8$clinit;
        EditText editText = (EditText) primary;
        Intrinsics.checkNotNullParameter(editText, "$etTitle");
        EditText editText2 = (EditText) callback;
        Intrinsics.checkNotNullParameter(editText2, "$etDesc");
        TeacherAssessStudentActivity teacherAssessStudentActivity = (TeacherAssessStudentActivity) extra;
        Intrinsics.checkNotNullParameter(teacherAssessStudentActivity, "this$0");
        String title = Y3.f_2.H(editText.getText().toString()).toString();
        String description = Y3.f_2.H(editText2.getText().toString()).toString();
        // An empty title only shows a toast; no progress bar is shown and no task is started. An
        // empty description is allowed.
        if (title.length() == 0) {
          Toast.makeText(teacherAssessStudentActivity, "Judul indikator tidak boleh kosong", 0)
              .show();
        } else {
          ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding = teacherAssessStudentActivity.binding;
          if (activityTeacherAssessStudentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          activityTeacherAssessStudentBinding.progressBar.setVisibility(0);
          Z3.v_2.g(
              androidx.lifecycle.J_2.c(teacherAssessStudentActivity),
              null,
              new AddIndicatorTask(title, description, teacherAssessStudentActivity, null),
              3);
        }
        break;
      // primary may be null here; both the file name and the title then get a null month part.
      default:
        GenerateMonthlyJournalResponseData generateMonthlyJournalResponseData =
            (GenerateMonthlyJournalResponseData) primary;
        String monthName;
        String fileMonth;
        // A null response or null month name leaves fileMonth null, which is still passed to
        // I.c_2.g.
        if (generateMonthlyJournalResponseData != null
            && (monthName = generateMonthlyJournalResponseData.getMonthName()) != null) {
          fileMonth = Y3.n_2.j(monthName, " ", "_");
        } else {
          fileMonth = null;
        }
        String fileName = I.c_2.g("Jurnal_Bulanan_", fileMonth, ".pdf");
        String journalTitle =
            q.C_2.e(
                "Jurnal Bulanan ",
                generateMonthlyJournalResponseData != null
                    ? generateMonthlyJournalResponseData.getMonthName()
                    : null);
        // callback is the journals activity and extra the download string in this branch.
        DownloadHelper.a((StudentMonthlyJournalsActivity) callback, (String) extra, journalTitle, fileName);
        break;
    }
  }
}
