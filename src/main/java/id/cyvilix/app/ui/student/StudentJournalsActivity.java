/*
 * Shows a student's journal list in a RecyclerView and loads it page by page with coroutines on
 * the activity's lifecycle scope. onCreate inflates the binding, wires the back button,
 * pull-to-refresh and a scroll listener that shares the RecyclerView's LinearLayoutManager, then
 * asks for page 1, and onResume asks for page 1 again. The same journals list object is handed to
 * MixedItemAdapter2 and kept in a final field. isLoading stops loadJournals from launching another
 * request while it is true.
 */
package id.cyvilix.app.ui.student;

import androidx.appcompat.app.AppCompatActivity;
import app.teacher.async.ActivityClickListener;
import app.teacher.async.JournalScrollListener;
import app.teacher.async.MixedItemAdapter2;

import app.attendance.checkout.StudentActivityCallback;
import app.attendance.checkout.LoadJournalsPage;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import id.cyvilix.app.databinding.ActivityStudentJournalsBinding;

import java.util.ArrayList;

public final class StudentJournalsActivity extends AppCompatActivity {
    public static final int START_PAGE = 0;
    public ActivityStudentJournalsBinding binding;
    public MixedItemAdapter2 journalAdapter;
    /**
     * Set to true before each load is launched, and while it is true loadJournals returns at once.
     * This class never sets it back to false.
     */
    public boolean isLoading;
    /**
     * The list instance given to the adapter in onCreate; it is final, so that reference never
     * changes.
     */
    public final ArrayList journals = new ArrayList();
    public int currentPage = 1;
    public int requestedPage = 1;

    /**
     * Calls made while isLoading is true are dropped, not queued. Only page 1 can show the
     * full-screen progress bar here; later pages show no spinner from this method.
     */
    public final void loadJournals(int targetPage) {
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        if (targetPage == 1) {
            ActivityStudentJournalsBinding refreshBinding = this.binding;
            if (refreshBinding == null) {
                // Throws UninitializedPropertyAccessException if binding was not set in onCreate,
                // so the null assignment after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                refreshBinding = null;
            }
            // The full-screen spinner is only needed when pull-to-refresh isn't already showing progress.
            if (!refreshBinding.swipeRefresh.isRefreshing()) {
                ActivityStudentJournalsBinding progressBinding = this.binding;
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    progressBinding = null;
                }
                // 0 is View.VISIBLE.
                progressBinding.progressBar.setVisibility(0);
            }
        }
        // The target page is captured by value. Because the coroutine runs on the lifecycle scope,
        // it is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadJournalsPage(this, targetPage).invoke(cont));
    }

    // Default-argument bridge: when bit 0 of the mask is set, the first page is loaded.
    public static void loadJournals$default(StudentJournalsActivity studentJournalsActivity, int page, int mask) {
        // Example: mask 3, as passed from onCreate and onResume, has bit 0 set, so the page
        // argument 0 is replaced by 1.
        if ((mask & 1) != 0) {
            page = 1;
        }
        studentJournalsActivity.loadJournals(page);
    }

    /**
     * Forwards unchanged to loadJournals$default, so the same mask rule applies.
     */
    public static void loadJournals(StudentJournalsActivity studentJournalsActivity, int page, int mask) {
        loadJournals$default(studentJournalsActivity, page, mask);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentJournalsBinding inflatedBinding = ActivityStudentJournalsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        ActivityStudentJournalsBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backBinding = null;
        }
        backBinding.btnBack.setOnClickListener(new ActivityClickListener(12, this));
        ActivityStudentJournalsBinding refreshBinding = this.binding;
        if (refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshBinding = null;
        }
        // StudentActivityCallback variant 3 handles the refresh gesture. loadJournals reads this
        // same swipeRefresh state to decide whether to show the spinner.
        refreshBinding.swipeRefresh.setOnRefreshListener(new StudentActivityCallback(this, 3));
        // Built before the RecyclerView is set up, because setAdapter below needs it. Otherwise
        // the null check would throw.
        this.journalAdapter = new MixedItemAdapter2(2, this.journals);
        // Kept in one final local, so the RecyclerView and the scroll listener use the same layout
        // manager instance.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ActivityStudentJournalsBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }
        layoutBinding.rvJournals.setLayoutManager(linearLayoutManager);
        ActivityStudentJournalsBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }
        RecyclerView recyclerView = adapterBinding.rvJournals;
        MixedItemAdapter2 mixedItemAdapter2 = this.journalAdapter;
        if (mixedItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            mixedItemAdapter2 = null;
        }
        recyclerView.setAdapter(mixedItemAdapter2);
        ActivityStudentJournalsBinding scrollBinding = this.binding;
        if (scrollBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollBinding = null;
        }
        // Added only after the layout manager and adapter are in place.
        scrollBinding.rvJournals.addOnScrollListener(new JournalScrollListener(linearLayoutManager, this, 1));
        loadJournals$default(this, 0, 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. Right after onCreate, this call returns early if
        // isLoading is still true.
        loadJournals$default(this, 0, 3);
    }
}
