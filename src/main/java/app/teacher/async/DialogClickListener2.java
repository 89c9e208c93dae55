/*
 * Handles a dialog button press in one of two ways, chosen by type; the which argument is never
 * read. For type 0, the three untyped fields must be the title EditText, the description EditText
 * and the TeacherAssessStudentActivity. It checks the trimmed title, shows the activity's progress
 * bar and launches AddIndicatorTask on the activity's lifecycle scope. Any other type expects a
 * GenerateMonthlyJournalResponseData, a StudentMonthlyJournalsActivity and a String. From the
 * month name it builds a PDF file name and a title, then passes them to DownloadHelper.download.
 */
package app.teacher.async;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import app.image.DownloadHelper;

import id.cyvilix.app.data.model.GenerateMonthlyJournalResponseData;
import id.cyvilix.app.databinding.ActivityTeacherAssessStudentBinding;
import id.cyvilix.app.ui.student.StudentMonthlyJournalsActivity;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
  public final int type;
  /**
   * These fields hold different classes in each mode. The casts in onClick throw
   * ClassCastException if the constructor got objects that do not match the type.
   */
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
        // Both inputs are trimmed, so a title made only of spaces counts as empty and gets the
        // toast instead of a task.
        String title = StringsKt.trim(editText.getText().toString()).toString();
        String description = StringsKt.trim(editText2.getText().toString()).toString();
        if (title.length() == 0) {
          Toast.makeText(teacherAssessStudentActivity, "Judul indikator tidak boleh kosong", Toast.LENGTH_SHORT)
              .show();
        } else {
          ActivityTeacherAssessStudentBinding activityTeacherAssessStudentBinding = teacherAssessStudentActivity.binding;
          // The activity assigns binding later; reaching this point before that throws instead of
          // showing the progress bar.
          if (activityTeacherAssessStudentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // 0 is View.VISIBLE, so the progress bar is shown before the task is launched.
          activityTeacherAssessStudentBinding.progressBar.setVisibility(0);
          // The coroutine is bound to the activity's lifecycle scope, so it is cancelled if the
          // activity is destroyed.
          BuildersKt.launch(
              LifecycleOwnerKt.getLifecycleScope(teacherAssessStudentActivity),
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new AddIndicatorTask(title, description, teacherAssessStudentActivity, null));
        }
        break;
      default:
        GenerateMonthlyJournalResponseData generateMonthlyJournalResponseData =
            (GenerateMonthlyJournalResponseData) primary;
        String monthName;
        String fileMonth;
        // A null response or null month name leaves fileMonth null, which still goes into
        // the file name as "null".
        if (generateMonthlyJournalResponseData != null
            && (monthName = generateMonthlyJournalResponseData.getMonthName()) != null) {
          // Spaces become underscores. For example, a month name "X Y" gives the file name
          // Jurnal_Bulanan_X_Y.pdf.
          fileMonth = StringsKt.replace(monthName, " ", "_", false);
        } else {
          fileMonth = null;
        }
        String fileName = "Jurnal_Bulanan_" + fileMonth + ".pdf";
        // The title keeps the raw month name with its spaces. If the response is null, it reads
        // "Jurnal Bulanan null".
        String journalTitle =
            "Jurnal Bulanan " + (generateMonthlyJournalResponseData != null
                    ? generateMonthlyJournalResponseData.getMonthName()
                    : null);
        // This works only if the listener was built with a StudentMonthlyJournalsActivity as
        // callback and a String as extra; otherwise these casts throw.
        DownloadHelper.download((StudentMonthlyJournalsActivity) callback, (String) extra, journalTitle, fileName);
        break;
    }
  }
}
