/*
 * Shows a teacher's supervised students in a RecyclerView, narrowed by a status filter. onCreate
 * wires the binding, the adapter over filteredStudents, swipe-to-refresh and the filter chips, and
 * may pre-check a chip from the "filter" intent extra. onResume calls fetchStudents, which hands
 * loading to TeacherStudentsLoader in a lifecycle-bound coroutine. applyFilter rebuilds
 * filteredStudents from students and statusFilter, refreshes the adapter and switches between the
 * list and a filter-specific empty message.
 */
package id.cyvilix.app.ui.teacher;

import androidx.appcompat.app.AppCompatActivity;
import app.teacher.async.StudentActionHandler;
import app.teacher.async.TeacherListAdapter;
import kotlin.jvm.internal.Intrinsics;
import uisupport.TeacherStudentsListener;
import app.teacher.async.TeacherStudentsLoader;
import app.teacher.async.ActivityClickListener;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import id.cyvilix.app.data.model.StudentProfileData;
import id.cyvilix.app.databinding.ActivityTeacherStudentsBinding;

import java.util.ArrayList;
import java.util.List;

public final class TeacherStudentsActivity extends AppCompatActivity {
    public static final int STABLE = 0;
    public static final int DEFAULT_INDEX = 0;
    public ActivityTeacherStudentsBinding binding;
    public TeacherListAdapter adapter;
    /**
     * Full list; applyFilter only reads it to derive filteredStudents.
     */
    public final ArrayList<StudentProfileData> students = new ArrayList<>();
    /**
     * The list given to the adapter in onCreate; applyFilter clears and refills this same object
     * rather than replacing it.
     */
    public final ArrayList<StudentProfileData> filteredStudents = new ArrayList<>();
    public String statusFilter = "all";

    public final void fetchStudents() {
        // Shows the progress bar (0 is View.VISIBLE) and launches the load in the lifecycle scope,
        // so the coroutine is cancelled when the activity is destroyed.
        binding.progressBar.setVisibility(0);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TeacherStudentsLoader.INSTANCE.load(this, cont));
    }

    public final void applyFilter() {
        filteredStudents.clear();
        List filtered = this.students;
        String str = statusFilter;
        // The two filters never overlap: "active" keeps a student with neither flag set,
        // "completed" one with either, so a student with a generated certificate but isCompleted
        // false counts as completed.
        if (Intrinsics.areEqual(str, "active")) {
            List<Object> newlist = new ArrayList<>();
            for (Object dest : filtered) {
                StudentProfileData s = (StudentProfileData) dest;
                if (!s.isCompleted() && !s.isCertificateGenerated()) {
                    newlist.add(dest);
                }
            }
            filtered = newlist;
        } else if (Intrinsics.areEqual(str, "completed")) {
            List<Object> newlist = new ArrayList<>();
            for (Object dest : filtered) {
                StudentProfileData s = (StudentProfileData) dest;
                if (s.isCompleted() || s.isCertificateGenerated()) {
                    newlist.add(dest);
                }
            }
            filtered = newlist;
        }
        // For "all" or any unknown filter value, filtered is still students itself, so every
        // student is copied.
        filteredStudents.addAll(filtered);
        TeacherListAdapter teacherListAdapter = adapter;
        // Throws if applyFilter runs before onCreate has created the adapter.
        if (teacherListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        teacherListAdapter.notifyDataSetChanged();
        // Only one of the empty layout and the list is visible; 8 is View.GONE.
        if (filteredStudents.isEmpty()) {
            binding.layoutEmpty.setVisibility(0);
            binding.rvStudents.setVisibility(8);

            String titleText;
            String subtitleText;
            if (Intrinsics.areEqual(statusFilter, "active")) {
                titleText = "Tidak Ada Siswa Aktif";
                subtitleText = "Seluruh siswa bimbingan Anda telah menyelesaikan program PKL.";
            } else if (Intrinsics.areEqual(statusFilter, "completed")) {
                titleText = "Belum Ada Siswa Lulus";
                subtitleText = "Belum ada siswa yang telah dinilai dan diterbitkan sertifikatnya.";
            } else {
                titleText = "Belum Ada Siswa Bimbingan";
                subtitleText = "Bagikan kode unik tempat DUDI yang telah Anda buat kepada siswa agar dapat bergabung.";
            }

            binding.tvEmptyTitle.setText(titleText);
            binding.tvEmptySubtitle.setText(subtitleText);
        } else {
            binding.layoutEmpty.setVisibility(8);
            binding.rvStudents.setVisibility(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTeacherStudentsBinding bind = ActivityTeacherStudentsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        this.binding = bind;
        setContentView(bind.getRoot());
        binding.btnBack.setOnClickListener(new ActivityClickListener(2, this));
        binding.swipeRefresh.setOnRefreshListener(new TeacherStudentsListener(this));
        // Each of the five callbacks is a StudentActionHandler bound to this activity with a
        // distinct index from 0 to 4.
        adapter = new TeacherListAdapter(filteredStudents, new StudentActionHandler(this, 0), new StudentActionHandler(this, 1), new StudentActionHandler(this, 2), new StudentActionHandler(this, 3), new StudentActionHandler(this, 4));
        binding.rvStudents.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = binding.rvStudents;
        TeacherListAdapter teacherListAdapter = adapter;
        if (teacherListAdapter != null) {
            recyclerView.setAdapter(teacherListAdapter);
            binding.chipGroupFilter.setOnCheckedStateChangeListener(new TeacherStudentsListener(this));
            // The dashboard's cards open this screen with the filter to show ("all", "active" or
            // "completed"); checking its chip sets statusFilter through the listener.
            String filter = getIntent().getStringExtra("filter");
            // Without the extra no chip is checked here and statusFilter keeps "all"; unknown
            // values check chipAll. The chip listener is registered just above, so it receives
            // this check.
            if (filter != null) {
                binding.chipGroupFilter.check(Intrinsics.areEqual(filter, "active") ? id.cyvilix.app.R.id.chipActive
                        : Intrinsics.areEqual(filter, "completed") ? id.cyvilix.app.R.id.chipCompleted : id.cyvilix.app.R.id.chipAll);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so returning from another
        // screen reloads the list.
        fetchStudents();
    }
}
