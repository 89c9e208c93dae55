/*
 * Opens a date-picker dialog for the add-period dialog when a bound view is clicked. The
 * constructor stores the calendar that seeds the picker, the owning activity used as the dialog
 * context, the dialog binding and a type code. onClick uses the type only to choose which
 * DateSetListener mode receives the picked date, so one class can serve several date fields. Apart
 * from that choice, every branch runs the same steps.
 */
package app.teacher.async;

import android.app.DatePickerDialog;
import android.view.View;

import id.cyvilix.app.databinding.DialogAddPeriodBinding;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements View.OnClickListener {
  /**
   * Picks the branch in onClick: 0, 1 and 2 each have their own case, and any other value falls to
   * the default.
   */
  public final int type;
  /**
   * The calendar is read only when a click happens, so changes made to this Calendar object after
   * construction become the picker's starting date.
   */
  public final Calendar calendar;
  public final TeacherPeriodsActivity activity;
  public final DialogAddPeriodBinding dialogBinding;

  public DatePickerClickListener(
      Calendar calendar, TeacherPeriodsActivity teacherPeriodsActivity, DialogAddPeriodBinding dialogAddPeriodBinding, int type) {
    this.type = type;
    this.calendar = calendar;
    this.activity = teacherPeriodsActivity;
    this.dialogBinding = dialogAddPeriodBinding;
  }

  @Override
  public final void onClick(View view) {
    Calendar calendar = this.calendar;
    TeacherPeriodsActivity teacherPeriodsActivity = this.activity;
    DialogAddPeriodBinding dialogAddPeriodBinding = this.dialogBinding;
    // The type maps to a DateSetListener mode: 0 gives 1, 1 gives 0, 2 gives 3, and any other
    // value gives 2. For example, type 7 builds DateSetListener(binding, 2).
    switch (this.type) {
      case 0: {
        int periodsInit = TeacherPeriodsActivity.$r8$clinit;
        // Throws before any dialog is built if the activity or the binding is null.
        Intrinsics.checkNotNullParameter(teacherPeriodsActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogAddPeriodBinding, "$dialogBinding");
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, as DatePickerDialog expects) and
        // DAY_OF_MONTH, so the picker opens on the calendar's current date.
        new DatePickerDialog(
            teacherPeriodsActivity,
            new DateSetListener(dialogAddPeriodBinding, 1),
            calendar.get(1),
            calendar.get(2),
            calendar.get(5))
            .show();
        break;
      }
      case 1: {
        int periodsInit = TeacherPeriodsActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(teacherPeriodsActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogAddPeriodBinding, "$dialogBinding");
        new DatePickerDialog(
            teacherPeriodsActivity,
            new DateSetListener(dialogAddPeriodBinding, 0),
            calendar.get(1),
            calendar.get(2),
            calendar.get(5))
            .show();
        break;
      }
      case 2: {
        int periodsInit = TeacherPeriodsActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(teacherPeriodsActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogAddPeriodBinding, "$dialogBinding");
        new DatePickerDialog(
            teacherPeriodsActivity,
            new DateSetListener(dialogAddPeriodBinding, 3),
            calendar.get(1),
            calendar.get(2),
            calendar.get(5))
            .show();
        break;
      }
      default: {
        int periodsInit = TeacherPeriodsActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(teacherPeriodsActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogAddPeriodBinding, "$dialogBinding");
        new DatePickerDialog(
            teacherPeriodsActivity,
            new DateSetListener(dialogAddPeriodBinding, 2),
            calendar.get(1),
            calendar.get(2),
            calendar.get(5))
            .show();
        break;
      }
    }
  }
}
