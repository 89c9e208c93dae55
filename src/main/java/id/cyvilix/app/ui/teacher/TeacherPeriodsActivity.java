/*
 * Shows the list of PKL periods and reloads it on every resume. loadPeriods shows the progress
 * bar, hides the empty-state text and launches a new LoadPeriodsJob in the lifecycle scope. The
 * periods list is handed to PeriodAdapter in onCreate together with two PeriodActionHandler
 * instances for item actions, so loads must fill that list in place. Toolbar navigation, the add
 * button and pull-to-refresh each get a listener that receives this activity.
 */
package id.cyvilix.app.ui.teacher;

import androidx.appcompat.app.AppCompatActivity;
import app.teacher.async.PeriodAdapter;
import app.teacher.async.PeriodsClickListener;
import app.teacher.async.MultiCallback;
import app.teacher.async.LoadPeriodsJob;
import app.teacher.async.PeriodActionHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;


import id.cyvilix.app.databinding.ActivityTeacherPeriodsBinding;

import java.util.ArrayList;

public final class TeacherPeriodsActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int $r8$clinit = 0;
    public static final int $stable = 0;
    public static final int ITEM_TYPE_CONTENT = 0;
    public PeriodAdapter adapter;
    public ActivityTeacherPeriodsBinding binding;
    /**
     * Final and shared with the adapter by reference, so it is updated in place rather than
     * replaced.
     */
    public final ArrayList periods = new ArrayList<>();

    public final void loadPeriods() {
        binding.progressBar.setVisibility(0);
        binding.tvEmptyState.setVisibility(8);
        // The lambda ignores the scope argument and builds a fresh job on each call; there is no
        // loading guard, so overlapping calls each start their own job.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadPeriodsJob(this).invoke(cont));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherPeriodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(new PeriodsClickListener(this, 0));
        binding.btnAddPeriod.setOnClickListener(new PeriodsClickListener(this, 1));
        binding.swipeRefresh.setOnRefreshListener(new MultiCallback(0, this));
        adapter = new PeriodAdapter(periods, new PeriodActionHandler(this, 0), new PeriodActionHandler(this, 1));
        binding.rvPeriods.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPeriods.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading here instead of in onCreate means both the first start and every return to this
        // screen reload the list.
        loadPeriods();
    }
}
