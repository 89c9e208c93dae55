/*
 * Shows a teacher's assessment form for one student and turns each assessment indicator into a
 * title row, a description and a numeric score field. onCreate reads the student from the intent,
 * shows the progress bar and starts AssessmentLoader in the lifecycle scope. It also wires the
 * add-indicator and submit buttons. renderIndicators rebuilds the form and records each indicator
 * id with its field in scoreInputs. submitScores copies parsable field values into scoresById and
 * then launches LoadIndicatorsCoroutine. Because renderIndicators pre-fills fields from
 * scoresById, entered scores survive a later re-render.
 */
package id.cyvilix.app.ui.teacher;

import androidx.appcompat.app.AppCompatActivity;
import app.teacher.async.AssessStudentClickListener;
import app.teacher.async.IndicatorClickListener;
import app.teacher.async.LoadIndicatorsCoroutine;
import app.teacher.async.AssessmentLoader;

import app.util.DateFormatter;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


import androidx.lifecycle.LifecycleOwnerKt;


import id.cyvilix.app.data.model.AssessmentIndicatorData;
import id.cyvilix.app.databinding.ActivityTeacherAssessStudentBinding;

import java.util.ArrayList;
import java.util.List;

public final class TeacherAssessStudentActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    public static final int $stable = 0;
    public static final int $r8$clinit = 0;
    public static final int INITIAL_VALUE = 0;
    public ActivityTeacherAssessStudentBinding binding;

    /**
     * Falls back to 0 when the intent carries no "student_id" extra.
     */
    public long studentId;
    public Long assessmentId;
    public boolean submitted;

    // Indicator id paired with the input field holding its score.
    public final ArrayList<Pair<Long, android.widget.EditText>> scoreInputs =
            new ArrayList<>();

    public final ArrayList<id.cyvilix.app.data.model.PklPeriodData> itemList =
            new ArrayList<>();

    /**
     * Keyed by indicator id and kept across re-renders. Entries are only added or overwritten,
     * never removed here, so a field that was cleared keeps its earlier score in the map.
     */
    public final java.util.LinkedHashMap<Long, Double> scoresById =
            new java.util.LinkedHashMap<>();

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityTeacherAssessStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        studentId = getIntent().getLongExtra("student_id", 0);
        String studentName = getIntent().getStringExtra("student_name");
        if (studentName == null) studentName = "Siswa";

        binding.tvStudentName.setText("Siswa: " + studentName);

        binding.progressBar.setVisibility(android.view.View.VISIBLE);
        // The progress bar is made visible before the load starts. Hiding it again is left to the
        // launched loader.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> new AssessmentLoader(this).load(cont));

        // The same listener class serves both buttons, and its second argument (0 for add, 1 for
        // submit) selects the action.
        binding.btnAddCustomIndicator.setOnClickListener(new AssessStudentClickListener(this, 0));
        binding.btnSubmitAssessment.setOnClickListener(new AssessStudentClickListener(this, 1));
    }

    /**
     * Returns the title unchanged when either date formats to "-". Otherwise it appends the range,
     * so "PKL" with two valid dates becomes "PKL (<start> s/d <end>)".
     */
    public static final String formatTitleWithRange(TeacherAssessStudentActivity this$0, String title, String startDate, String endDate) {
        this$0.getClass();
        String start = DateFormatter.formatDateLong(startDate);
        String end = DateFormatter.formatDateLong(endDate);
        if (start.equals("-") || end.equals("-")) {
            return title;
        }
        return title + " (" + start + " s/d " + end + ")";
    }

    public static final void submitScores(TeacherAssessStudentActivity this$0) {
        // Only the fields currently listed in scoreInputs are read, which are the ones built by
        // the last renderIndicators call.
        for (Pair<Long, android.widget.EditText> pair : this$0.scoreInputs) {
            long indicatorId = pair.getFirst().longValue();
            android.widget.EditText et = pair.getSecond();
            String text = StringsKt.trim(et.getText().toString()).toString();
            // Surrounding spaces are trimmed first, so " 85 " gives 85.0 and "7.5" gives 7.5. An
            // empty or non-numeric text gives null, and that indicator's entry in scoresById is
            // left as it was.
            Double score = StringsKt.toDoubleOrNull(text);
            if (score != null) {
                this$0.scoresById.put(Long.valueOf(indicatorId), score);
            }
        }

        this$0.binding.progressBar.setVisibility(android.view.View.VISIBLE);
        // Runs after scoresById is updated, so the launched work sees the latest entered scores.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> new LoadIndicatorsCoroutine(this$0).invoke(cont));
    }

    public static final void renderIndicators(TeacherAssessStudentActivity activity, List<AssessmentIndicatorData> indicators) {
        ActivityTeacherAssessStudentBinding owner = activity.binding;
        if (owner == null) {
            // Throws if the binding was never inflated, i.e. this is called before onCreate set
            // it.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clearing both the views and scoreInputs together keeps each stored pair pointing at a
        // field that is on screen.
        owner.layoutIndicators.removeAllViews();
        activity.scoreInputs.clear();
        int rowIndex = 0;
        for (Object obj : indicators) {
            // n is the 1-based number shown before the title, so the first indicator reads "1.
            // <title>".
            int n = rowIndex + 1;
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AssessmentIndicatorData indicator = (AssessmentIndicatorData) obj;

            android.widget.LinearLayout row = new android.widget.LinearLayout(activity);
            row.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setPadding(0, 16, 0, 4);

            android.widget.TextView tvTitle = new android.widget.TextView(activity);
            android.widget.LinearLayout.LayoutParams lpTitle = new android.widget.LinearLayout.LayoutParams(
                    0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            tvTitle.setLayoutParams(lpTitle);
            tvTitle.setText(n + ". " + indicator.getTitle());
            tvTitle.setTextSize(15f);
            tvTitle.setTextColor(activity.getColor(id.cyvilix.app.R.color.text_primary));
            tvTitle.setTypeface(null, android.graphics.Typeface.BOLD);
            row.addView(tvTitle);

            // Custom indicators, teacher-owned ones and any beyond the first five can be edited or deleted.
            boolean showEditDelete = Intrinsics.areEqual(indicator.isCustom(), Boolean.TRUE)
                    || indicator.getTeacherId() != null
                    || rowIndex >= 5;
            if (showEditDelete) {
                android.widget.TextView btnEdit = new android.widget.TextView(activity);
                btnEdit.setText("✏️ Edit");
                btnEdit.setTextSize(12f);
                btnEdit.setTextColor(activity.getColor(id.cyvilix.app.R.color.primary));
                btnEdit.setPadding(12, 6, 12, 6);
                // The last argument tells IndicatorClickListener which button it serves: 0 for
                // edit, 1 for delete on the next listener.
                btnEdit.setOnClickListener(new IndicatorClickListener(activity, indicator, 0));

                android.widget.TextView btnDelete = new android.widget.TextView(activity);
                btnDelete.setText("🗑️ Hapus");
                btnDelete.setTextSize(12f);
                btnDelete.setTextColor(activity.getColor(id.cyvilix.app.R.color.danger));
                btnDelete.setPadding(12, 6, 12, 6);
                btnDelete.setOnClickListener(new IndicatorClickListener(activity, indicator, 1));

                row.addView(btnEdit);
                row.addView(btnDelete);
            }

            android.widget.TextView tvDesc = new android.widget.TextView(activity);
            String desc = indicator.getDescription();
            // A missing description falls back to a fixed default text.
            if (desc == null) desc = "Penilaian kompetensi industri";
            tvDesc.setText(desc);
            tvDesc.setTextSize(12f);
            tvDesc.setTextColor(activity.getColor(id.cyvilix.app.R.color.text_secondary));

            android.widget.EditText etScore = new android.widget.EditText(activity);
            etScore.setHint("Nilai Angka (1 - 100)");
            // Number-class input without decimal flags, so typed scores are whole numbers, even
            // though stored scores may have decimals.
            etScore.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            etScore.setBackgroundResource(android.R.drawable.edit_text);
            etScore.setPadding(20, 20, 20, 20);

            // Whole-number scores are shown without a decimal part.
            Double currentScore = activity.scoresById.get(Long.valueOf(indicator.getId()));
            if (currentScore != null) {
                int asInt = (int) currentScore.doubleValue();
                // For example, 85.0 casts to 85 and compares equal, so it shows "85". 7.5 casts to
                // 7 and is unequal, so it shows "7.5". 1e10 saturates the cast to
                // Integer.MAX_VALUE, so it shows "1.0E10".
                String display = (currentScore.doubleValue() == (double) asInt)
                        ? String.valueOf(asInt) : currentScore.toString();
                etScore.setText(display);
            }

            ActivityTeacherAssessStudentBinding owner2 = activity.binding;
            if (owner2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            // Three views are appended per indicator in a fixed order: the title row, then the
            // description, then the score field.
            owner2.layoutIndicators.addView(row);
            owner2 = activity.binding;
            if (owner2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            owner2.layoutIndicators.addView(tvDesc);
            owner2 = activity.binding;
            if (owner2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            owner2.layoutIndicators.addView(etScore);

            // The pair is recorded after the field is added, so submitScores reads the indicators
            // in display order.
            activity.scoreInputs.add(new Pair<>(Long.valueOf(indicator.getId()), etScore));

            rowIndex = n;
        }
    }


    /** Instance form of renderIndicators, as LoadIndicatorsCoroutine calls it. */
    public final void renderIndicators(List<AssessmentIndicatorData> indicators) {
        renderIndicators(this, indicators);
    }

    /** The submitted flag under the property name AssessmentLoader sets (isSubmitted). */
    public final boolean isSubmitted() {
        return submitted;
    }

    /**
     * Setter matching isSubmitted, so the flag can be written under the same property name.
     */
    public final void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    /**
     * "Buka PDF" of the certificate dialog: opens the URL in a viewer and closes the screen, as the
     * DialogActionListener(url, activity) listener does.
     */
    public final void openCertificate(String url) {
        // Runs the listener's click logic directly, passing no dialog and button index 0.
        new app.teacher.async.DialogActionListener(url, this).onClick(null, 0);
    }
}
