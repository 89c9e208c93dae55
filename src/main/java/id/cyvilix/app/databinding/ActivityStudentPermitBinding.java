/*
 * Wraps the permit form layout, whose root is a ScrollView, in an object that holds fourteen typed
 * child views. Together they cover choosing a status, writing notes, picking and previewing a
 * proof photo, and submitting. inflate builds the tree from R.layout.activity_student_permit and
 * delegates to bind. bind looks up every view in a fixed order and builds the binding only once
 * all are present. The fields are final, so the same view references stay valid for as long as the
 * binding is held.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

/**
 * Student Izin / Sakit submission form. Status selection,
 * notes and optional proof photo preview.
 */
public final class ActivityStudentPermitBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnPickCamera;

  @NonNull
  public final MaterialButton btnPickGallery;

  @NonNull
  public final MaterialButton btnRemovePhoto;

  @NonNull
  public final MaterialButton btnSubmitPermit;

  @NonNull
  public final MaterialCardView cardPhotoPreview;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final ShapeableImageView ivProofPreview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound alongside rgStatus, so code can either check each radio button directly or ask the group
   * which one is checked.
   */
  @NonNull
  public final MaterialRadioButton rbIzin;

  @NonNull
  public final MaterialRadioButton rbSakit;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextView tvPhotoInfo;

  /**
   * Private, so every instance comes from bind after each of the fourteen lookups has returned a
   * non-null view.
   */
  private ActivityStudentPermitBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnPickCamera, @NonNull MaterialButton btnPickGallery,
      @NonNull MaterialButton btnRemovePhoto, @NonNull MaterialButton btnSubmitPermit,
      @NonNull MaterialCardView cardPhotoPreview, @NonNull TextInputEditText etNotes,
      @NonNull ShapeableImageView ivProofPreview, @NonNull ProgressBar progressBar,
      @NonNull MaterialRadioButton rbIzin, @NonNull MaterialRadioButton rbSakit,
      @NonNull RadioGroup rgStatus, @NonNull TextInputLayout tilNotes,
      @NonNull TextView tvPhotoInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPickCamera = btnPickCamera;
    this.btnPickGallery = btnPickGallery;
    this.btnRemovePhoto = btnRemovePhoto;
    this.btnSubmitPermit = btnSubmitPermit;
    this.cardPhotoPreview = cardPhotoPreview;
    this.etNotes = etNotes;
    this.ivProofPreview = ivProofPreview;
    this.progressBar = progressBar;
    this.rbIzin = rbIzin;
    this.rbSakit = rbSakit;
    this.rgStatus = rgStatus;
    this.tilNotes = tilNotes;
    this.tvPhotoInfo = tvPhotoInfo;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params but
    // still returns the ScrollView itself, which bind requires. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_student_permit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so that combination needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentPermitBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // The lookup order decides which id gets reported when several are absent. For example, if
    // both the back button and the notes field are missing, only R.id.btn_back is named, because
    // it is checked first and the break skips every later lookup.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) ViewFinder.findView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pick_camera;
      MaterialButton btnPickCamera = (MaterialButton) ViewFinder.findView(rootView, id);
      if (btnPickCamera == null) {
        break missingId;
      }

      id = R.id.btn_pick_gallery;
      MaterialButton btnPickGallery = (MaterialButton) ViewFinder.findView(rootView, id);
      if (btnPickGallery == null) {
        break missingId;
      }

      id = R.id.btn_remove_photo;
      MaterialButton btnRemovePhoto = (MaterialButton) ViewFinder.findView(rootView, id);
      if (btnRemovePhoto == null) {
        break missingId;
      }

      id = R.id.btn_submit_permit;
      MaterialButton btnSubmitPermit = (MaterialButton) ViewFinder.findView(rootView, id);
      if (btnSubmitPermit == null) {
        break missingId;
      }

      id = R.id.card_photo_preview;
      MaterialCardView cardPhotoPreview = (MaterialCardView) ViewFinder.findView(rootView, id);
      if (cardPhotoPreview == null) {
        break missingId;
      }

      // The notes field is bound separately from its enclosing til_notes layout, so code can read
      // the text from etNotes and show errors through tilNotes.
      id = R.id.et_notes;
      TextInputEditText etNotes = (TextInputEditText) ViewFinder.findView(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.iv_proof_preview;
      ShapeableImageView ivProofPreview = (ShapeableImageView) ViewFinder.findView(rootView, id);
      if (ivProofPreview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_izin;
      MaterialRadioButton rbIzin = (MaterialRadioButton) ViewFinder.findView(rootView, id);
      if (rbIzin == null) {
        break missingId;
      }

      id = R.id.rb_sakit;
      MaterialRadioButton rbSakit = (MaterialRadioButton) ViewFinder.findView(rootView, id);
      if (rbSakit == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup rgStatus = (RadioGroup) ViewFinder.findView(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.til_notes;
      TextInputLayout tilNotes = (TextInputLayout) ViewFinder.findView(rootView, id);
      if (tilNotes == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = (TextView) ViewFinder.findView(rootView, id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ScrollView; a different root type throws
      // ClassCastException here instead of the missing-view message.
      return new ActivityStudentPermitBinding((ScrollView) rootView, btnBack, btnPickCamera,
          btnPickGallery, btnRemovePhoto, btnSubmitPermit, cardPhotoPreview, etNotes,
          ivProofPreview, progressBar, rbIzin, rbSakit, rgStatus, tilNotes, tvPhotoInfo);
    }
    // Resolves the id left in id by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
