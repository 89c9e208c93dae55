/*
 * Lists a student's monthly journals and starts PDF downloads for them. onCreate wires the toolbar
 * navigation and pull-to-refresh, then builds MonthlyJournalAdapter around the monthlyJournals
 * list with two MonthlyJournalAction callbacks (variants 0 and 1). It then calls
 * loadMonthlyJournals, which shows the progress bar, hides the empty-state text and launches
 * fetchMonthlyJournals on the lifecycle scope.
 */
package id.cyvilix.app.ui.student;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.teacher.async.ActivityClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.attendance.checkout.FetchMonthlyJournalsKt;
import app.attendance.checkout.MonthlyJournalAction;
import app.attendance.checkout.MonthlyJournalAdapter;
import app.attendance.checkout.StudentActivityCallback;
import app.image.DownloadHelper;

import id.cyvilix.app.databinding.ActivityStudentMonthlyJournalsBinding;

import java.util.ArrayList;

public final class StudentMonthlyJournalsActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public ActivityStudentMonthlyJournalsBinding binding;
    public MonthlyJournalAdapter monthlyAdapter;
    /**
     * The same list instance is passed to the adapter; it is final, so the reference never
     * changes.
     */
    public final ArrayList monthlyJournals = new ArrayList();

    /**
     * Each call launches a new fetch, even if an earlier one is still running.
     */
    public final void loadMonthlyJournals() {
        ActivityStudentMonthlyJournalsBinding progressBinding = this.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            progressBinding = null;
        }
        // 0 is View.VISIBLE. The 8 below is View.GONE, so old empty-state text is hidden while
        // loading.
        progressBinding.progressBar.setVisibility(0);
        ActivityStudentMonthlyJournalsBinding emptyStateBinding = this.binding;
        if (emptyStateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            emptyStateBinding = null;
        }
        emptyStateBinding.tvEmptyState.setVisibility(8);
        // Runs on the lifecycle scope, so the fetch is cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FetchMonthlyJournalsKt.fetchMonthlyJournals(this, cont));
    }

    /**
     * Enqueues a download of url with two names built from fileName. The first has every ".pdf"
     * removed and underscores turned into spaces. The second has spaces turned into underscores.
     * For "Jurnal_Maret 2.pdf" these are "Jurnal Maret 2" and "Jurnal_Maret_2.pdf".
     */
    public final void downloadAndOpenPdf(String url, String fileName) {
        DownloadHelper.enqueueDownload(this, url, fileName.replace(".pdf", "").replace('_', ' '), fileName.replace(' ', '_'));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentMonthlyJournalsBinding inflatedBinding = ActivityStudentMonthlyJournalsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        ActivityStudentMonthlyJournalsBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            toolbarBinding = null;
        }
        toolbarBinding.toolbar.setNavigationOnClickListener(new ActivityClickListener(13, this));
        ActivityStudentMonthlyJournalsBinding refreshBinding = this.binding;
        if (refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshBinding = null;
        }
        refreshBinding.swipeRefresh.setOnRefreshListener(new StudentActivityCallback(this, 4));
        // The adapter receives the activity, the shared list and two action callbacks, which
        // differ only in their variant number.
        this.monthlyAdapter = new MonthlyJournalAdapter(this, this.monthlyJournals, new MonthlyJournalAction(this, 0), new MonthlyJournalAction(this, 1));
        ActivityStudentMonthlyJournalsBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }
        layoutBinding.rvMonthlyJournals.setLayoutManager(new LinearLayoutManager(this));
        ActivityStudentMonthlyJournalsBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }
        RecyclerView recyclerView = adapterBinding.rvMonthlyJournals;
        MonthlyJournalAdapter monthlyJournalAdapter = this.monthlyAdapter;
        if (monthlyJournalAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            monthlyJournalAdapter = null;
        }
        recyclerView.setAdapter(monthlyJournalAdapter);
        // The first load happens here only, since this class has no onResume override.
        loadMonthlyJournals();
    }
}
