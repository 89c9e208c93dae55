/*
 * Handles the journal form's clicks by action code. Code 0 opens the image picker unless three
 * photos are already held, codes 1 to 3 remove the photo at index 0 to 2, and any other code
 * validates and submits the form. Validation checks the title, then the content length, then the
 * photos, and it stops at the first failure, so at most one problem is reported per click. A
 * passing form shows the progress bar, disables the submit button and launches submitJournal in
 * the activity's lifecycle scope.
 */
package app.attendance.checkout;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import text.EditTextUtils;

import id.cyvilix.app.ui.student.StudentCreateJournalActivity;

public final class CreateJournalClickListener implements View.OnClickListener {
    public final int action;
    public final StudentCreateJournalActivity activity;
    public CreateJournalClickListener(StudentCreateJournalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        StudentCreateJournalActivity activity = this.activity;
        switch (action) {
            case 0: {
                // The cap of three is checked before the picker opens. StudentActivityCallback
                // applies the same cap again to each picked image.
                if (activity.photoFiles.size() >= 3) {
                    Toast.makeText(activity, "Maksimal 3 foto dokumentasi.", Toast.LENGTH_SHORT).show();
                } else {
                    // The MIME filter limits the picker to images of any format.
                    activity.photoPickerLauncher.launch("image/*");
                }
                return;
            }
            case 1: {
                activity.removePhoto(0);
                return;
            }
            case 2: {
                activity.removePhoto(1);
                return;
            }
            case 3: {
                activity.removePhoto(2);
                return;
            }
            default: {
                // All four fields are read up front so the exact values that were validated are
                // the ones passed to submitJournal.
                String jobTitle = EditTextUtils.textOf(activity.binding.etJobTitle);
                String instructorName = EditTextUtils.textOf(activity.binding.etInstructorName);
                String content = EditTextUtils.textOf(activity.binding.etContent);
                String dudiFeedback = EditTextUtils.textOf(activity.binding.etDudiFeedback);
                TextInputLayout errorLayout;
                String errorMessage;
                // Example: with an empty title, the title error is set and the click ends without
                // checking the content or the photos.
                if (jobTitle.length() == 0) {
                    errorLayout = activity.binding.tilJobTitle;
                    errorMessage = "Judul pekerjaan wajib diisi";
                } else {
                    activity.binding.tilJobTitle.setError(null);
                    // Example: content of 9 characters fails with the minimum-length error, while
                    // 10 passes. Length is measured on whatever textOf returns.
                    if (content.length() >= 10) {
                        activity.binding.tilContent.setError(null);
                        // An existing journal may be saved without newly picked photos
                        if (activity.journalId != -1L || !activity.photoFiles.isEmpty()) {
                            activity.binding.progressBar.setVisibility(View.VISIBLE);
                            // Disabling the button before launch stops further taps from starting
                            // another submission while this one runs.
                            activity.binding.btnSubmitJournal.setEnabled(false);
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> SubmitJournalCoroutineKt.submitJournal(activity, jobTitle, content, instructorName, dudiFeedback, cont));
                            return;
                        }
                        // A new journal (journalId of -1) with no photos is refused with a long
                        // toast instead of a field error.
                        Toast.makeText(activity, "Wajib melampirkan minimal 1 foto dokumentasi kegiatan.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    errorLayout = activity.binding.tilContent;
                    errorMessage = "Deskripsi pekerjaan minimal 10 karakter";
                }
                // Reached only for the title or content failure. The photo check returns on its
                // own path.
                errorLayout.setError(errorMessage);
                return;
            }
        }
    }
}
