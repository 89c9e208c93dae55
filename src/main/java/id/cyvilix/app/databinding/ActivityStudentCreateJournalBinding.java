/*
 * Inflates or wraps the student journal-entry form and exposes its views as typed, non-null
 * fields. Both inflate overloads hand the inflated root to bind, which looks up each required view
 * by resource ID in a fixed order. Bind returns a binding only when all are found; otherwise it
 * throws a NullPointerException naming the first absent ID. The root must be a ScrollView, and an
 * instance holds nothing but the view references passed to its private constructor.
 */
package id.cyvilix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

/**
 * Holder built solely by bind; each public field is guaranteed non-null because bind stops at the
 * first missing view.
 */
public final class ActivityStudentCreateJournalBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ScrollView, so callers can use scroll-specific methods
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The buttons, cards, image views and size labels ending in 1, 2 and 3 are separate views. Bind
   * requires all three of each, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final MaterialButton btnAddPhoto;

  @NonNull
  public final ImageButton btnRemovePhoto1;

  @NonNull
  public final ImageButton btnRemovePhoto2;

  @NonNull
  public final ImageButton btnRemovePhoto3;

  @NonNull
  public final MaterialButton btnSubmitJournal;

  @NonNull
  public final FrameLayout cardPhoto1;

  @NonNull
  public final FrameLayout cardPhoto2;

  @NonNull
  public final FrameLayout cardPhoto3;

  /**
   * Material's TextInputEditText holds the typed text, while the matching TextInputLayout fields
   * (til prefix) are the containers that show hint and error text. Each is bound as its own field.
   */
  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputEditText etDudiFeedback;

  @NonNull
  public final TextInputEditText etInstructorName;

  @NonNull
  public final TextInputEditText etJobTitle;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final LinearLayout photosContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Container for the content field. Setting an error message goes on this view, not on the edit
   * text.
   */
  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextInputLayout tilDudiFeedback;

  @NonNull
  public final TextInputLayout tilInstructorName;

  @NonNull
  public final TextInputLayout tilJobTitle;

  @NonNull
  public final TextView tvJournalDateBadge;

  /**
   * Bound as a required TextView like the other labels. Its text is not set here; bind only finds
   * it.
   */
  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPhotoInstruction;

  @NonNull
  public final TextView tvPhotoSize1;

  @NonNull
  public final TextView tvPhotoSize2;

  @NonNull
  public final TextView tvPhotoSize3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor called from bind alone, after each argument has been null-checked. It
   * stores the references and does nothing else.
   */
  private ActivityStudentCreateJournalBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddPhoto, @NonNull ImageButton btnRemovePhoto1,
      @NonNull ImageButton btnRemovePhoto2, @NonNull ImageButton btnRemovePhoto3,
      @NonNull MaterialButton btnSubmitJournal, @NonNull FrameLayout cardPhoto1,
      @NonNull FrameLayout cardPhoto2, @NonNull FrameLayout cardPhoto3,
      @NonNull TextInputEditText etContent, @NonNull TextInputEditText etDudiFeedback,
      @NonNull TextInputEditText etInstructorName, @NonNull TextInputEditText etJobTitle,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3,
      @NonNull LinearLayout photosContainer, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilContent, @NonNull TextInputLayout tilDudiFeedback,
      @NonNull TextInputLayout tilInstructorName, @NonNull TextInputLayout tilJobTitle,
      @NonNull TextView tvJournalDateBadge, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPhotoInstruction, @NonNull TextView tvPhotoSize1,
      @NonNull TextView tvPhotoSize2, @NonNull TextView tvPhotoSize3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnRemovePhoto1 = btnRemovePhoto1;
    this.btnRemovePhoto2 = btnRemovePhoto2;
    this.btnRemovePhoto3 = btnRemovePhoto3;
    this.btnSubmitJournal = btnSubmitJournal;
    this.cardPhoto1 = cardPhoto1;
    this.cardPhoto2 = cardPhoto2;
    this.cardPhoto3 = cardPhoto3;
    this.etContent = etContent;
    this.etDudiFeedback = etDudiFeedback;
    this.etInstructorName = etInstructorName;
    this.etJobTitle = etJobTitle;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.photosContainer = photosContainer;
    this.progressBar = progressBar;
    this.tilContent = tilContent;
    this.tilDudiFeedback = tilDudiFeedback;
    this.tilInstructorName = tilInstructorName;
    this.tilJobTitle = tilJobTitle;
    this.tvJournalDateBadge = tvJournalDateBadge;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoInstruction = tvPhotoInstruction;
    this.tvPhotoSize1 = tvPhotoSize1;
    this.tvPhotoSize2 = tvPhotoSize2;
    this.tvPhotoSize3 = tvPhotoSize3;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ScrollView root bind received; the return type is narrowed from the interface's
   * View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityStudentCreateJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent is dereferenced by addView, so it must then be non-null.
   */
  @NonNull
  public static ActivityStudentCreateJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root and makes it return the
    // layout's root instead of parent. A non-null parent still supplies layout params that fit it.
    View root = inflater.inflate(R.layout.activity_student_create_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind receives the layout root in both branches, whether or not it was just attached.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root matches this layout. Lookups run in field order
   * and stop at the first failure.
   */
  @NonNull
  public static ActivityStudentCreateJournalBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so at a break it names the view that could not be found.
    int id;
    // A break jumps past the return to the error code after the block. The block cannot complete
    // without returning, so the throw is reached only by a break.
    missingId: {
      id = R.id.btnAddPhoto;
      // Looks among rootView's descendants and returns null when nothing has this ID. If
      // btnAddPhoto is absent, id stays R.id.btnAddPhoto and no later lookups run.
      MaterialButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnRemovePhoto1;
      ImageButton btnRemovePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePhoto1 == null) {
        break missingId;
      }

      id = R.id.btnRemovePhoto2;
      ImageButton btnRemovePhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePhoto2 == null) {
        break missingId;
      }

      id = R.id.btnRemovePhoto3;
      ImageButton btnRemovePhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePhoto3 == null) {
        break missingId;
      }

      id = R.id.btnSubmitJournal;
      MaterialButton btnSubmitJournal = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitJournal == null) {
        break missingId;
      }

      // Each photo slot's container is a FrameLayout. A wrong view type under this ID causes a
      // ClassCastException at the assignment, not a null.
      id = R.id.cardPhoto1;
      FrameLayout cardPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto1 == null) {
        break missingId;
      }

      id = R.id.cardPhoto2;
      FrameLayout cardPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto2 == null) {
        break missingId;
      }

      id = R.id.cardPhoto3;
      FrameLayout cardPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto3 == null) {
        break missingId;
      }

      id = R.id.etContent;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etDudiFeedback;
      TextInputEditText etDudiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etDudiFeedback == null) {
        break missingId;
      }

      id = R.id.etInstructorName;
      TextInputEditText etInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (etInstructorName == null) {
        break missingId;
      }

      id = R.id.etJobTitle;
      TextInputEditText etJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (etJobTitle == null) {
        break missingId;
      }

      id = R.id.ivPhoto1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivPhoto3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.photosContainer;
      LinearLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The TextInputLayout lookups follow the edit texts. A layout that keeps an edit text but
      // drops its container still fails here.
      id = R.id.tilContent;
      TextInputLayout tilContent = ViewBindings.findChildViewById(rootView, id);
      if (tilContent == null) {
        break missingId;
      }

      id = R.id.tilDudiFeedback;
      TextInputLayout tilDudiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tilDudiFeedback == null) {
        break missingId;
      }

      id = R.id.tilInstructorName;
      TextInputLayout tilInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tilInstructorName == null) {
        break missingId;
      }

      id = R.id.tilJobTitle;
      TextInputLayout tilJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilJobTitle == null) {
        break missingId;
      }

      id = R.id.tvJournalDateBadge;
      TextView tvJournalDateBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalDateBadge == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvPhotoInstruction;
      TextView tvPhotoInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoInstruction == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize1;
      TextView tvPhotoSize1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize1 == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize2;
      TextView tvPhotoSize2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize2 == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize3;
      TextView tvPhotoSize3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize3 == null) {
        break missingId;
      }

      // Final lookup; only after it succeeds is the binding constructed.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the tree passed to bind has some other
      // root type.
      return new ActivityStudentCreateJournalBinding((ScrollView) rootView, btnAddPhoto,
          btnRemovePhoto1, btnRemovePhoto2, btnRemovePhoto3, btnSubmitJournal, cardPhoto1,
          cardPhoto2, cardPhoto3, etContent, etDudiFeedback, etInstructorName, etJobTitle,
          ivPhoto1, ivPhoto2, ivPhoto3, photosContainer, progressBar, tilContent, tilDudiFeedback,
          tilInstructorName, tilJobTitle, tvJournalDateBadge, tvPhotoCount, tvPhotoInstruction,
          tvPhotoSize1, tvPhotoSize2, tvPhotoSize3, tvTitle);
    }
    // Gives the full resource name, such as "id.cyvilix.app:id/tilJobTitle", so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the numeric ID, goes into the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
