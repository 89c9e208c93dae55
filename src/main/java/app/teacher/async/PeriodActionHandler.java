/*
 * Callback that takes one period and opens a dialog for it on the periods screen; the mode chosen
 * at construction picks which dialog. Mode 0 asks for confirmation before making the period
 * active, and its confirm button hands the period to DialogActionListener action 3. Any other mode
 * fills the add-period form with the period's current values, wires date pickers onto both date
 * fields, and leaves the save button's handling to EditPeriodDialogShowListener, which attaches it
 * once the dialog is shown. Either branch returns Unit.
 */
package app.teacher.async;

import androidx.appcompat.app.AlertDialog;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import id.cyvilix.app.data.model.PklPeriodData;
import id.cyvilix.app.databinding.DialogAddPeriodBinding;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PeriodActionHandler extends Lambda implements Function1 {
    /**
     * 0 shows the activate confirmation; any other value shows the edit form.
     */
    public final int mode;
    public final TeacherPeriodsActivity activity;

    public PeriodActionHandler(TeacherPeriodsActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TeacherPeriodsActivity activity = this.activity;
        int mode = this.mode;
        // The argument must be a period; any other type throws ClassCastException before either
        // branch runs.
        PklPeriodData period = (PklPeriodData) obj;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(period, "period");
                    int initialValue = TeacherPeriodsActivity.INITIAL_VALUE;
                    activity.getClass();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle("Aktifkan Periode");
                    builder.setMessage("Jadikan '" + period.getName() + "' sebagai periode PKL yang aktif? Periode lain yang sedang aktif akan otomatis dinonaktifkan.");
                    builder.setPositiveButton("Ya, Aktifkan", new DialogActionListener(activity, 3, period));
                    // A null listener means this button only closes the dialog.
                    builder.setNegativeButton("Batal", null);
                    builder.show();
                    return unit;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(period, "period");
                    int initialValue = TeacherPeriodsActivity.INITIAL_VALUE;
                    activity.getClass();
                    DialogAddPeriodBinding dialogBinding = DialogAddPeriodBinding.inflate(LayoutInflater.from(activity));
                    Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(...)");
                    dialogBinding.tvDialogTitle.setText("Edit Periode PKL");
                    dialogBinding.etPeriodName.setText(period.getName());
                    String startDate = period.getStartDate();
                    // A missing start or end date leaves its field empty and does not throw.
                    String startText = startDate != null ? datePart(startDate) : "";
                    String endDate = period.getEndDate();
                    String endText = endDate != null ? datePart(endDate) : "";
                    dialogBinding.etStartDate.setText(startText);
                    dialogBinding.etEndDate.setText(endText);
                    dialogBinding.cbIsActive.setChecked(period.isActive());
                    Calendar calendar = Calendar.getInstance();
                    // Both date fields share one Calendar instance, so whatever one picker does to
                    // it is seen by the other.
                    dialogBinding.etStartDate.setOnClickListener(new DatePickerClickListener(calendar, activity, dialogBinding, 2));
                    dialogBinding.etEndDate.setOnClickListener(new DatePickerClickListener(calendar, activity, dialogBinding, 3));
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(activity);
                    LinearLayout root = dialogBinding.getRoot();
                    builder2.setView(root);
                    // No listener is given here; the save handler is attached to the button when
                    // the dialog shows.
                    builder2.setPositiveButton("Simpan Perubahan", null);
                    builder2.setNegativeButton("Batal", null);
                    AlertDialog dialog = builder2.create();
                    dialog.setOnShowListener(new EditPeriodDialogShowListener(dialog, dialogBinding, activity, period));
                    dialog.show();
                    return unit;
                }
        }
    }

    /** The date part of a timestamp: the text before any 'T', then before any space. */
    private static String datePart(String timestamp) {
        // Example: "abcTdef" becomes "abc", and "abc def" also becomes "abc". Text with neither an
        // uppercase T nor a space comes back whole, because the missing-delimiter value is the
        // input itself.
        String beforeTime = StringsKt.substringBefore(timestamp, "T", timestamp);
        return StringsKt.substringBefore(beforeTime, " ", beforeTime);
    }
}
