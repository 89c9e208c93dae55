/*
 * Lists the student's attendance history. onCreate wires back and swipe-to-refresh, and both the
 * first load and each refresh call loadHistory, which shows the progress bar, hides the empty view
 * and runs AttendanceHistoryLoader in the lifecycle scope. bindAttendanceList rebuilds the list
 * from scratch. It clears the container, then shows the empty layout for an empty list or inflates
 * one row per record with date, coloured status badge, check-in and check-out times and work
 * duration.
 */
package id.cyvilix.app.ui.student;

import app.util.DateFormatter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.data.model.AttendanceData;
import id.cyvilix.app.databinding.ActivityStudentAttendanceHistoryBinding;
import id.cyvilix.app.databinding.ItemStudentAttendanceBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.attendance.checkout.AttendanceHistoryLoader;

public final class StudentAttendanceHistoryActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityStudentAttendanceHistoryBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentAttendanceHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(view -> finish());

        // Pull-to-refresh reruns the same load as the first open.
        binding.swipeRefresh.setOnRefreshListener(() -> loadHistory());

        loadHistory();
    }

    public final void loadHistory() {
        // The progress bar is shown here but not hidden in this class.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.layoutEmpty.setVisibility(View.GONE);
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AttendanceHistoryLoader(this).invoke(cont));
    }

    public static final void bindAttendanceList(StudentAttendanceHistoryActivity activity, List<AttendanceData> attendanceList) {
        ActivityStudentAttendanceHistoryBinding binding = activity.binding;
        // Clearing first keeps repeated loads from appending duplicate rows. The list must not be
        // null, since isEmpty is called on it.
        binding.layoutAttendanceItems.removeAllViews();

        if (attendanceList.isEmpty()) {
            ActivityStudentAttendanceHistoryBinding binding2 = activity.binding;
            binding2.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            ActivityStudentAttendanceHistoryBinding binding3 = activity.binding;
            binding3.layoutEmpty.setVisibility(View.GONE);

            Iterator<AttendanceData> it = attendanceList.iterator();
            while (it.hasNext()) {
                AttendanceData item = it.next();
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                ActivityStudentAttendanceHistoryBinding binding4 = activity.binding;
                // Inflated with attachToRoot false, so the row joins the container only through
                // the explicit addView at the end of the loop.
                ItemStudentAttendanceBinding itemBinding = ItemStudentAttendanceBinding.inflate(layoutInflater, binding4.layoutAttendanceItems, false);

                itemBinding.tvDate.setText(DateFormatter.formatDateWithDay(item.getDate()));

                // Statuses are lowercased with Locale.ROOT so matching does not depend on the device
                // locale; a late day shows its own TERLAMBAT badge.
                String status = item.getStatus().toLowerCase(Locale.ROOT);
                // The badge shows the status in upper case, for example "Hadir" becomes "hadir"
                // and displays as "HADIR". A null status would throw here.
                String lowerSt = status;

                TextView textView = itemBinding.tvStatusBadge;
                String upperCase = lowerSt.toUpperCase(Locale.ROOT);
                textView.setText(upperCase);

                // Colours: izin and sakit share blue, hadir is green, terlambat is amber, and any
                // other status falls to red.
                switch (lowerSt) {
                    case "izin":
                        itemBinding.tvStatusBadge.setBackgroundColor(Color.parseColor("#DBEAFE"));
                        itemBinding.tvStatusBadge.setTextColor(Color.parseColor("#1D4ED8"));
                        break;
                    case "hadir":
                        itemBinding.tvStatusBadge.setBackgroundColor(Color.parseColor("#DCFCE7"));
                        itemBinding.tvStatusBadge.setTextColor(Color.parseColor("#15803D"));
                        break;
                    case "sakit":
                        itemBinding.tvStatusBadge.setBackgroundColor(Color.parseColor("#DBEAFE"));
                        itemBinding.tvStatusBadge.setTextColor(Color.parseColor("#1D4ED8"));
                        break;
                    case "terlambat":
                        itemBinding.tvStatusBadge.setBackgroundColor(Color.parseColor("#FEF3C7"));
                        itemBinding.tvStatusBadge.setTextColor(Color.parseColor("#B45309"));
                        break;
                    default:
                        itemBinding.tvStatusBadge.setBackgroundColor(Color.parseColor("#FEE2E2"));
                        itemBinding.tvStatusBadge.setTextColor(Color.parseColor("#B91C1C"));
                        break;
                }

                String checkInTime = item.getCheckInTime();
                // A missing time, or a formatter result of null, shows "-" for check-in and "Belum
                // Pulang" for check-out.
                String checkInText = checkInTime != null ? DateFormatter.formatTimeWithZone(checkInTime) : null;
                itemBinding.tvCheckInTime.setText(checkInText != null ? checkInText : "-");
                String checkOutTime = item.getCheckOutTime();
                String checkOutText = checkOutTime != null ? DateFormatter.formatTimeWithZone(checkOutTime) : null;
                itemBinding.tvCheckOutTime.setText(checkOutText != null ? checkOutText : "Belum Pulang");

                int durationMins = item.getWorkDurationMinutes();
                // Example: 135 minutes gives 135/60 = 2 and 135%60 = 15, so "2j 15m". 45 gives
                // "45m" because the hour part is 0. 60 gives "1j 0m", and 0 or a negative value
                // gives "-".
                itemBinding.tvWorkDuration.setText(durationMins > 0 ? (durationMins / 60) > 0 ? (durationMins / 60) + "j " + (durationMins % 60) + "m" : (durationMins % 60) + "m" : "-");

                ActivityStudentAttendanceHistoryBinding binding5 = activity.binding;
                binding5.layoutAttendanceItems.addView(itemBinding.getRoot());
            }
        }
    }
}
