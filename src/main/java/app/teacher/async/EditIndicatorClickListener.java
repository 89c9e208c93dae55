package app.teacher.async;

import android.content.DialogInterface;
import android.widget.EditText;

import id.cyvilix.app.data.model.AssessmentIndicatorData;
import id.cyvilix.app.ui.teacher.TeacherAssessStudentActivity;

/**
 * The "Simpan" listener of the edit indicator dialog, under the name IndicatorClickListener uses: the
 * same listener as AssessDialogClickListener in mode 1 (updates the indicator from the title and
 * description fields), to which it hands each click.
 */
public final class EditIndicatorClickListener implements DialogInterface.OnClickListener {
    private final AssessDialogClickListener target;

    public EditIndicatorClickListener(EditText first, EditText second, TeacherAssessStudentActivity activity, AssessmentIndicatorData third) {
        this.target = new AssessDialogClickListener(first, second, activity, third);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        target.onClick(dialog, which);
    }
}
