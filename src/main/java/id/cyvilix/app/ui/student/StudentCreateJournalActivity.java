/*
 * Collects a daily journal entry and its photos, in either create or edit mode. onCreate reads
 * journal_id from the intent: the default -1 means a new entry, while any other value switches the
 * title, submit label and photo hint to edit wording and prefills the text fields from matching
 * extras. A date badge shows the supplied journal_date, or today's date when none was sent. A
 * multi-item content picker is registered at construction, and removePhoto and updatePhotoPreviews
 * keep the three preview cards, the counter and the add button in step with photoFiles.
 */
package id.cyvilix.app.ui.student;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import app.attendance.checkout.StudentActivityCallback;
import app.attendance.checkout.CreateJournalClickListener;

import app.util.DateFormatter;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import id.cyvilix.app.databinding.ActivityStudentCreateJournalBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;


public final class StudentCreateJournalActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityStudentCreateJournalBinding binding;
    /**
     * Positions 0, 1 and 2 of this ordered list map to preview cards 1, 2 and 3. Removing an entry
     * shifts later ones forward, which is why the cards are redrawn after every removal.
     */
    public final ArrayList<File> photoFiles = new ArrayList<>();
    /**
     * -1 marks a new journal; onCreate replaces it with the "journal_id" extra, which falls back
     * to the same -1.
     */
    public long journalId = -1;

    public final ActivityResultLauncher<String> photoPickerLauncher;

    public StudentCreateJournalActivity() {
        // GetMultipleContents returns a list of content URIs for a MIME type given at launch, and
        // the list is handed to the callback built with selector 2.
        ActivityResultContracts.GetMultipleContents resultContract = new ActivityResultContracts.GetMultipleContents();
        StudentActivityCallback callback = new StudentActivityCallback(this, 2);

        // Registration happens during construction, before the activity is started, as the result
        // API requires.
        this.photoPickerLauncher = registerForActivityResult(resultContract, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityStudentCreateJournalBinding.inflate(this.getLayoutInflater());
        ActivityStudentCreateJournalBinding inflatedBinding = this.binding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            this.setContentView(inflatedBinding.getRoot());
            this.journalId = this.getIntent().getLongExtra("journal_id", -1);
            // When a journal_date extra is present, DateFormatter.formatDateWithDay formats it.
            // Otherwise the badge uses today, formatted as weekday, day, full month name and year
            // with DateFormatter.indonesiaLocale.
            String dateStr = this.getIntent().getStringExtra("journal_date");
            String rawDate = dateStr != null
                ? DateFormatter.formatDateWithDay(dateStr)
                : new SimpleDateFormat("EEEE, d MMMM yyyy", DateFormatter.indonesiaLocale)
                .format(new Date());

            ActivityStudentCreateJournalBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // The badge text is built from the chosen date in both modes, before the edit-mode
                // branch runs.
                String text = "📅 Tanggal Jurnal: " + rawDate + " (Terkunci Hari Ini)";
                currentBinding.tvJournalDateBadge.setText(text);
                // Only -1 means create, so any other id, including 0, enters edit mode. Each
                // prefill below is skipped when its extra is null, which leaves that field as the
                // layout defines it.
                if (this.journalId != -1L) {
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    currentBinding.tvTitle.setText("Edit Jurnal Harian PKL");
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    currentBinding.btnSubmitJournal.setText("Simpan Perubahan Jurnal");
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    currentBinding.tvPhotoInstruction.setText(
                        "Foto bersifat opsional jika tidak diubah. Pilih 1-3 foto baru jika ingin mengganti foto dokumentasi."
                    );

                    String jobTitle = this.getIntent().getStringExtra("job_title");
                    if (jobTitle != null) {
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        currentBinding.etJobTitle.setText(jobTitle);
                    }

                    String instructorName = this.getIntent().getStringExtra("instructor_name");
                    if (instructorName != null) {
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        currentBinding.etInstructorName.setText(instructorName);
                    }

                    String content = this.getIntent().getStringExtra("content");
                    if (content != null) {
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        currentBinding.etContent.setText(content);
                    }

                    String feedback = this.getIntent().getStringExtra("dudi_feedback");
                    if (feedback != null) {
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        currentBinding.etDudiFeedback.setText(feedback);
                    }
                }

                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The add button and the three remove buttons share one listener type, told
                    // apart by 0 to 3, and the submit button uses 4.
                    currentBinding.btnAddPhoto.setOnClickListener(new CreateJournalClickListener(this, 0));
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        currentBinding.btnRemovePhoto1.setOnClickListener(new CreateJournalClickListener(this, 1));
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            currentBinding.btnRemovePhoto2.setOnClickListener(new CreateJournalClickListener(this, 2));
                            currentBinding = this.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                currentBinding.btnRemovePhoto3.setOnClickListener(new CreateJournalClickListener(this, 3));
                                currentBinding = this.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    currentBinding.btnSubmitJournal.setOnClickListener(new CreateJournalClickListener(this, 4));
                                    // Called once here so the counter, add button and cards match
                                    // the list; a fresh list is empty, which gives a count of 0
                                    // and hides all three cards.
                                    this.updatePhotoPreviews();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the photo at a zero-based index, deletes its file from storage and redraws the
     * previews.
     */
    public final void removePhoto(int index) {
        // Out-of-range indexes are ignored: with two photos, index 2 or -1 returns without
        // touching the list or the views.
        if (index < 0 || index >= this.photoFiles.size()) return;
        File removed = (File) this.photoFiles.remove(index);
        // The file is deleted only after it has left the list, so the list no longer refers to it.
        removed.delete();
        this.updatePhotoPreviews();
    }

    /**
     * Redraws the counter, the add button and the three cards from photoFiles, and reads each
     * shown file from disk on every run.
     */
    public final void updatePhotoPreviews() {
        int count = this.photoFiles.size();
        ActivityStudentCreateJournalBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Example: with two photos the text starts with "2/3".
        String countText = count + "/3 Foto Terpilih (Min 1, Maks 3)";
        currentBinding.tvPhotoCount.setText(countText);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // The add button is enabled only while fewer than three photos are held; at three or
            // more it is disabled.
            currentBinding.btnAddPhoto.setEnabled(count < 3);
            Bitmap bitmap;
            double sizeKb;
            // Card n is made visible (0, View.VISIBLE) when at least n photos exist and hidden (8,
            // View.GONE) otherwise. With two photos, cards 1 and 2 show and card 3 is gone;
            // entries past the third are never shown.
            if (count >= 1) {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    currentBinding.cardPhoto1.setVisibility(0);
                    File file = (File) this.photoFiles.get(0);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // decodeFile loads the full image and returns null when the file cannot be
                    // decoded, which leaves the view with no bitmap.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    currentBinding.ivPhoto1.setImageBitmap(bitmap);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView sizeLabel = currentBinding.tvPhotoSize1;
                    // The size is bytes divided by 1024 as a double, so 153600 bytes gives 150.0
                    // and shows as "150.0 KB". Locale.US keeps the decimal separator a dot on any
                    // device locale, and a missing file has length 0, which gives "0.0 KB".
                    sizeKb = file.length() / (double) 1024;
                    String format = String.format(Locale.US, "%.1f KB", sizeKb);
                    sizeLabel.setText(format);
                }
            } else {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.cardPhoto1.setVisibility(8);
            }

            if (count >= 2) {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    currentBinding.cardPhoto2.setVisibility(0);
                    File file = (File) this.photoFiles.get(1);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The same decode and size steps as card 1, applied to the second entry.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    currentBinding.ivPhoto2.setImageBitmap(bitmap);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView sizeLabel = currentBinding.tvPhotoSize2;
                    sizeKb = file.length() / (double) 1024;
                    String format2 = String.format(Locale.US, "%.1f KB", sizeKb);
                    sizeLabel.setText(format2);
                }
            } else {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.cardPhoto2.setVisibility(8);
            }

            if (count >= 3) {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    currentBinding.cardPhoto3.setVisibility(0);
                    File file = (File) this.photoFiles.get(2);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The same decode and size steps as card 1, applied to the third entry.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    currentBinding.ivPhoto3.setImageBitmap(bitmap);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView sizeLabel = currentBinding.tvPhotoSize3;
                    sizeKb = file.length() / (double) 1024;
                    String format3 = String.format(Locale.US, "%.1f KB", sizeKb);
                    sizeLabel.setText(format3);
                }
            } else {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                currentBinding.cardPhoto3.setVisibility(8);
            }
        }
    }
}
