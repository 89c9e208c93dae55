/*
 * Shows one student journal entry for a teacher to review, taking every value from the launching
 * Intent's extras rather than loading it. It fills the title, content and author views, loads up
 * to three photos with Glide, shows the DUDI supervisor's feedback or a grey placeholder, and
 * prefills any earlier teacher feedback. A three-choice status dropdown is set up, and the save
 * button gets a listener that is handed this activity. journalId is read once in onCreate and is 0
 * when the "journal_id" extra is absent.
 */
package id.cyvilix.app.ui.teacher;

import androidx.appcompat.app.AppCompatActivity;
import app.teacher.async.ActivityClickListener;


import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import id.cyvilix.app.R;
import id.cyvilix.app.databinding.ActivityTeacherJournalReviewBinding;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class TeacherJournalReviewActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Public and assigned in onCreate before the save listener is attached; 0 means the Intent
     * carried no "journal_id".
     */
    public long journalId;
    public ActivityTeacherJournalReviewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherJournalReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        journalId = getIntent().getLongExtra("journal_id", 0L);

        // The status options are literal strings in a fixed order, and the dropdown shows them
        // exactly as listed, so changing their text or order changes what the reviewer picks from.
        String[] statuses = {"Disetujui (Approved)", "Perlu Revisi (Revision)", "Ditolak (Rejected)"};
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, statuses);
        binding.actvStatus.setAdapter(statusAdapter);

        // Each missing text extra falls back to a default so the views never receive null; content
        // falls back to an empty string.
        String jobTitle = getIntent().getStringExtra("job_title");
        if (jobTitle == null) {
            jobTitle = "Kegiatan PKL";
        }
        String content = getIntent().getStringExtra("content");
        if (content == null) {
            content = "";
        }
        String studentName = getIntent().getStringExtra("student_name");
        if (studentName == null) {
            studentName = "Siswa";
        }
        binding.tvJobTitle.setText(jobTitle);
        binding.tvContent.setText(content);
        binding.tvStudentName.setText("Diajukan oleh: ".concat(studentName));

        // Up to three journal photos are shown; unused slots are hidden.
        ArrayList<String> photos = getIntent().getStringArrayListExtra("photos");
        // A null list and an empty list both take the else branch, which hides the label and the
        // photo row entirely. Example: two URLs show photos 1 and 2 and hide photo 3, and any URLs
        // past the third are never shown.
        if (photos != null && !photos.isEmpty()) {
            binding.tvPhotosLabel.setVisibility(0);
            binding.layoutPhotos.setVisibility(0);
            binding.ivReviewPhoto1.setVisibility(0);
            // Glide is bound to this activity, so the load follows its lifecycle; centerCrop fills
            // the image view.
            RequestBuilder firstRequest = (RequestBuilder) Glide.with(this).load(photos.get(0)).centerCrop();
            firstRequest.into(binding.ivReviewPhoto1);
            if (photos.size() >= 2) {
                binding.ivReviewPhoto2.setVisibility(0);
                RequestBuilder secondRequest = (RequestBuilder) Glide.with(this).load(photos.get(1)).centerCrop();
                secondRequest.into(binding.ivReviewPhoto2);
            } else {
                // The slot is hidden explicitly (8 is View.GONE) so that an image view never stays
                // visible without a photo loaded into it.
                binding.ivReviewPhoto2.setVisibility(8);
            }
            if (photos.size() >= 3) {
                binding.ivReviewPhoto3.setVisibility(0);
                RequestBuilder thirdRequest = (RequestBuilder) Glide.with(this).load(photos.get(2)).centerCrop();
                thirdRequest.into(binding.ivReviewPhoto3);
            } else {
                binding.ivReviewPhoto3.setVisibility(8);
            }
        } else {
            binding.tvPhotosLabel.setVisibility(8);
            binding.layoutPhotos.setVisibility(8);
        }

        String dudiFeedback = getIntent().getStringExtra("dudi_feedback");
        // Blank feedback, such as only spaces, counts as none, so the placeholder is shown in the
        // grey text colour instead of the dark one.
        if (dudiFeedback != null && !StringsKt.isBlank(dudiFeedback)) {
            binding.tvDudiFeedbackReview.setText(dudiFeedback);
            binding.tvDudiFeedbackReview.setTextColor(getColor(R.color.text_dark));
        } else {
            binding.tvDudiFeedbackReview.setText("Belum ada catatan atau feedback dari pembimbing DUDI.");
            binding.tvDudiFeedbackReview.setTextColor(getColor(R.color.text_grey));
        }

        String teacherFeedback = getIntent().getStringExtra("teacher_feedback");
        // The edit field is prefilled only with non-blank existing feedback; otherwise it keeps
        // whatever the layout gives it.
        if (teacherFeedback != null && !StringsKt.isBlank(teacherFeedback)) {
            binding.etTeacherFeedback.setText(teacherFeedback);
        }
        // The listener code 0 selects the save action inside ActivityClickListener, which receives
        // this activity.
        binding.btnSaveReview.setOnClickListener(new ActivityClickListener(0, this));
    }
}
