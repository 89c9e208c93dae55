/*
 * Handles two buttons on the teacher's PKL-period screen, picked by the kind passed to the
 * constructor. Kind 0 finishes the activity. The other kind builds an add-period dialog from
 * DialogAddPeriodBinding and puts date-picker listeners on the start and end fields. Before
 * showing the dialog, it registers AddPeriodDialogShowListener with the dialog, its binding and
 * the activity.
 */
package app.teacher.async;

import androidx.appcompat.app.AlertDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import id.cyvilix.app.databinding.DialogAddPeriodBinding;
import id.cyvilix.app.ui.teacher.TeacherPeriodsActivity;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodsClickListener implements View.OnClickListener {

    public final int kind;
    public final TeacherPeriodsActivity activity;

    public PeriodsClickListener(TeacherPeriodsActivity teacherPeriodsActivity, int i5) {
        this.kind = i5;
        this.activity = teacherPeriodsActivity;
    }

    @Override
    public final void onClick(View view) {
        TeacherPeriodsActivity activity = this.activity;
        // kind 0 closes the screen, any other kind opens the add-period dialog
        switch (this.kind) {
            case 0: {
                int i5 = TeacherPeriodsActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                int i5 = TeacherPeriodsActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DialogAddPeriodBinding viewBindingInflate = DialogAddPeriodBinding.inflate(LayoutInflater.from(activity));
                Intrinsics.checkNotNullExpressionValue(viewBindingInflate, "inflate(...)");
                viewBindingInflate.tvDialogTitle.setText("Tambah Periode PKL");
                // One Calendar, set to the current time, is shared by both date listeners. They
                // differ only in their kind: 0 for the start field and 1 for the end field.
                Calendar calendar = Calendar.getInstance();
                viewBindingInflate.etStartDate.setOnClickListener(new DatePickerClickListener(calendar, activity, viewBindingInflate, 0));
                viewBindingInflate.etEndDate.setOnClickListener(new DatePickerClickListener(calendar, activity, viewBindingInflate, 1));
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                LinearLayout root = viewBindingInflate.getRoot();
                alertDialogBuilder.setView(root);
                // Simpan gets no click listener at build time. create() is used instead of show()
                // so the show listener can be attached first. Android calls that listener after
                // the dialog appears, when its buttons can be looked up.
                alertDialogBuilder.setPositiveButton("Simpan", null);
                alertDialogBuilder.setNegativeButton("Batal", null);
                AlertDialog alertDialogCreate = alertDialogBuilder.create();
                alertDialogCreate.setOnShowListener(new AddPeriodDialogShowListener(alertDialogCreate, viewBindingInflate, activity));
                alertDialogCreate.show();
                return;
            }
        }
    }
}
