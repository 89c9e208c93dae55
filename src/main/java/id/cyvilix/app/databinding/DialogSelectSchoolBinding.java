/*
 * Wraps the views of the school-selection dialog layout so callers reach each child through a
 * typed final field instead of repeated lookups. Callers either use inflate, which builds
 * R.layout.dialog_select_school and hands the new view to bind, or they call bind directly on a
 * view inflated elsewhere. bind looks up sixteen child views by id and constructs the object only
 * when every one is found, so all public fields are non-null once an instance exists. The root
 * must be a ScrollView, and getRoot returns it.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

/**
 * Holds no state beyond the view references captured at bind time, and bind is the only way to
 * create one because the constructor is private.
 */
public final class DialogSelectSchoolBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; it is the same object
   * the caller passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned, and each refers to
   * a view that bind found from the root by its id.
   */
  @NonNull
  public final MaterialButton btnSearchSchool;

  @NonNull
  public final MaterialButton btnToggleNewSchool;

  @NonNull
  public final MaterialCardView cardSearchResult;

  @NonNull
  public final TextInputEditText etNewSchoolAddress;

  @NonNull
  public final TextInputEditText etNewSchoolEmail;

  @NonNull
  public final TextInputEditText etNewSchoolName;

  @NonNull
  public final TextInputEditText etNewSchoolNpsn;

  @NonNull
  public final TextInputEditText etNewSchoolPhone;

  @NonNull
  public final TextInputEditText etSearchNpsn;

  @NonNull
  public final LinearLayout layoutNewSchoolForm;

  @NonNull
  public final ProgressBar pbSchoolDialog;

  @NonNull
  public final TextInputLayout tilSearchNpsn;

  @NonNull
  public final TextView tvFoundSchoolCity;

  @NonNull
  public final TextView tvFoundSchoolName;

  @NonNull
  public final TextView tvFoundSchoolNpsn;

  @NonNull
  public final TextView tvSearchNotFound;

  /**
   * Takes views that bind has already resolved and does no checking of its own, so the non-null
   * promise of the fields rests on bind rejecting missing views first.
   */
  private DialogSelectSchoolBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSearchSchool, @NonNull MaterialButton btnToggleNewSchool,
      @NonNull MaterialCardView cardSearchResult, @NonNull TextInputEditText etNewSchoolAddress,
      @NonNull TextInputEditText etNewSchoolEmail, @NonNull TextInputEditText etNewSchoolName,
      @NonNull TextInputEditText etNewSchoolNpsn, @NonNull TextInputEditText etNewSchoolPhone,
      @NonNull TextInputEditText etSearchNpsn, @NonNull LinearLayout layoutNewSchoolForm,
      @NonNull ProgressBar pbSchoolDialog, @NonNull TextInputLayout tilSearchNpsn,
      @NonNull TextView tvFoundSchoolCity, @NonNull TextView tvFoundSchoolName,
      @NonNull TextView tvFoundSchoolNpsn, @NonNull TextView tvSearchNotFound) {
    this.rootView = rootView;
    this.btnSearchSchool = btnSearchSchool;
    this.btnToggleNewSchool = btnToggleNewSchool;
    this.cardSearchResult = cardSearchResult;
    this.etNewSchoolAddress = etNewSchoolAddress;
    this.etNewSchoolEmail = etNewSchoolEmail;
    this.etNewSchoolName = etNewSchoolName;
    this.etNewSchoolNpsn = etNewSchoolNpsn;
    this.etNewSchoolPhone = etNewSchoolPhone;
    this.etSearchNpsn = etSearchNpsn;
    this.layoutNewSchoolForm = layoutNewSchoolForm;
    this.pbSchoolDialog = pbSchoolDialog;
    this.tilSearchNpsn = tilSearchNpsn;
    this.tvFoundSchoolCity = tvFoundSchoolCity;
    this.tvFoundSchoolName = tvFoundSchoolName;
    this.tvFoundSchoolNpsn = tvFoundSchoolNpsn;
    this.tvSearchNotFound = tvSearchNotFound;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the concrete type without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DialogSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so a given parent
   * still supplies layout params while bind receives the layout's own root rather than the parent.
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and returns a fully populated binding; a child of the
   * wrong class makes its cast throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DialogSelectSchoolBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was just searched; for example, if btnSearchSchool is found but
    // btnToggleNewSchool is not, id equals R.id.btnToggleNewSchool when control lands after the
    // block.
    missingId: {
      id = R.id.btnSearchSchool;
      MaterialButton btnSearchSchool = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (btnSearchSchool == null) {
        break missingId;
      }

      id = R.id.btnToggleNewSchool;
      MaterialButton btnToggleNewSchool = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (btnToggleNewSchool == null) {
        break missingId;
      }

      id = R.id.cardSearchResult;
      MaterialCardView cardSearchResult = (MaterialCardView) ViewFinder.findChildViewById(rootView, id);
      if (cardSearchResult == null) {
        break missingId;
      }

      id = R.id.etNewSchoolAddress;
      TextInputEditText etNewSchoolAddress = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (etNewSchoolAddress == null) {
        break missingId;
      }

      id = R.id.etNewSchoolEmail;
      TextInputEditText etNewSchoolEmail = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (etNewSchoolEmail == null) {
        break missingId;
      }

      id = R.id.etNewSchoolName;
      TextInputEditText etNewSchoolName = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (etNewSchoolName == null) {
        break missingId;
      }

      id = R.id.etNewSchoolNpsn;
      TextInputEditText etNewSchoolNpsn = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (etNewSchoolNpsn == null) {
        break missingId;
      }

      id = R.id.etNewSchoolPhone;
      TextInputEditText etNewSchoolPhone = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (etNewSchoolPhone == null) {
        break missingId;
      }

      id = R.id.etSearchNpsn;
      TextInputEditText etSearchNpsn = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (etSearchNpsn == null) {
        break missingId;
      }

      id = R.id.layoutNewSchoolForm;
      LinearLayout layoutNewSchoolForm = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutNewSchoolForm == null) {
        break missingId;
      }

      id = R.id.pbSchoolDialog;
      ProgressBar pbSchoolDialog = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (pbSchoolDialog == null) {
        break missingId;
      }

      id = R.id.tilSearchNpsn;
      TextInputLayout tilSearchNpsn = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (tilSearchNpsn == null) {
        break missingId;
      }

      id = R.id.tvFoundSchoolCity;
      TextView tvFoundSchoolCity = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFoundSchoolCity == null) {
        break missingId;
      }

      id = R.id.tvFoundSchoolName;
      TextView tvFoundSchoolName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFoundSchoolName == null) {
        break missingId;
      }

      id = R.id.tvFoundSchoolNpsn;
      TextView tvFoundSchoolNpsn = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFoundSchoolNpsn == null) {
        break missingId;
      }

      id = R.id.tvSearchNotFound;
      TextView tvSearchNotFound = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSearchNotFound == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is cast to ScrollView
      // here, so a root of the wrong type fails only after every child was found.
      return new DialogSelectSchoolBinding((ScrollView) rootView, btnSearchSchool,
          btnToggleNewSchool, cardSearchResult, etNewSchoolAddress, etNewSchoolEmail,
          etNewSchoolName, etNewSchoolNpsn, etNewSchoolPhone, etSearchNpsn, layoutNewSchoolForm,
          pbSchoolDialog, tilSearchNpsn, tvFoundSchoolCity, tvFoundSchoolName, tvFoundSchoolNpsn,
          tvSearchNotFound);
    }
    // Turns the numeric id back into its package:type/entry resource name so the message
    // identifies the view, such as a name ending in id/etSearchNpsn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate overloads need no try
    // block and a missing view surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
