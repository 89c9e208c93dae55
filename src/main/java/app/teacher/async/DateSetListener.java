package app.teacher.async;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import id.cyvilix.app.databinding.DialogAddPeriodBinding;

import java.util.Locale;

/**
 * Writes the picked date into the period dialog as yyyy-MM-dd (the form the edit dialog prefills
 * from the server's dates): odd types fill the start date, even types the end date.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DialogAddPeriodBinding dialogBinding;
    public final int type;

    public DateSetListener(DialogAddPeriodBinding dialogBinding, int type) {
        this.dialogBinding = dialogBinding;
        this.type = type;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        if (type % 2 == 1) {
            dialogBinding.etStartDate.setText(date);
        } else {
            dialogBinding.etEndDate.setText(date);
        }
    }
}
