/*
 * Lists a teacher's student journals in a RecyclerView, paged and filtered by status: "pending" by
 * default, or "all" when the launching Intent asks for it. Every load ends in loadJournals(int),
 * which refuses to start while isLoading is set, shows the progress bar for a first page that is
 * not a pull-to-refresh, and launches LoadJournalsContinuation in the lifecycle scope with the
 * page number. The back, refresh, filter-chip, scroll and item listeners are each given this
 * activity. onCreate and onResume both ask for page 1.
 */
package id.cyvilix.app.ui.teacher;

import androidx.appcompat.app.AppCompatActivity;
import app.teacher.async.ActivityClickListener;
import app.teacher.async.JournalFilterListener;
import app.teacher.async.MixedItemAdapter;
import app.teacher.async.MultiActionLambda;
import app.teacher.async.JournalScrollListener;
import app.teacher.async.LoadJournalsContinuation;


import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;


import id.cyvilix.app.databinding.ActivityTeacherJournalsBinding;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TeacherJournalsActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int STABLE = 0;
    public MixedItemAdapter adapter;
    public boolean isLoading;
    public ActivityTeacherJournalsBinding binding;
    /**
     * Final, and handed to the adapter in onCreate, so it must be changed in place for the list to
     * show new data.
     */
    public final ArrayList journals;
    public String filterStatus;
    /**
     * currentPage and pageCount both start at 1, and nothing in this class changes them
     * afterwards.
     */
    public int currentPage;
    public int pageCount;

    public TeacherJournalsActivity() {
        new ArrayList<>();
        journals = new ArrayList<>();
        filterStatus = "pending";
        currentPage = 1;
        pageCount = 1;
    }

    /** Loads with page 1 when bit 0 of {@code mask} is set, otherwise with {@code page}. */
    /** Same as loadJournalsDefault; the name the filter and scroll listeners call. */
    public static void loadJournals(TeacherJournalsActivity activity, int page, int mask) {
        loadJournalsDefault(activity, page, mask);
    }

    /** Same as loadJournals(page); the name the pull-to-refresh listener calls. */
    public final void fetchJournals(int page) {
        loadJournals(page);
    }

    public static void loadJournalsDefault(TeacherJournalsActivity activity, int page, int mask) {
        // Example: mask 3 has bit 0 set, so a call with page 0 loads page 1; mask 2 with page 4
        // loads page 4.
        activity.loadJournals((mask & 1) != 0 ? 1 : page);
    }

    public final void loadJournals(int page) {
        // isLoading is only ever set to true in this class, so until it is cleared elsewhere every
        // later call returns here without loading.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The progress bar is only shown for a first page that is not a pull-to-refresh.
        if (page == 1 && !binding.swipeRefresh.isRefreshing()) {
            binding.progressBar.setVisibility(0);
        }
        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed; the page is passed into the continuation.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadJournalsContinuation(this, page, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherJournalsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any other filter value, including none, keeps "pending" and checks the pending chip.
        if ("all".equals(getIntent().getStringExtra("filter"))) {
            filterStatus = "all";
            binding.chipAll.setChecked(true);
        } else {
            binding.chipPending.setChecked(true);
        }
        binding.btnBack.setOnClickListener(new ActivityClickListener(1, this));
        binding.swipeRefresh.setOnRefreshListener(new JournalFilterListener(this));
        adapter = new MixedItemAdapter(journals, new MultiActionLambda(0, this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvJournals.setLayoutManager(layoutManager);
        binding.rvJournals.setAdapter(adapter);
        binding.rvJournals.addOnScrollListener(new JournalScrollListener(layoutManager, this, 0));
        binding.chipGroupFilter.setOnCheckedStateChangeListener(new JournalFilterListener(this));
        // On first start both this call and onResume request page 1; the isLoading guard drops the
        // second one if the first is still running.
        loadJournalsDefault(this, 0, 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadJournalsDefault(this, 0, 3);
    }
}
