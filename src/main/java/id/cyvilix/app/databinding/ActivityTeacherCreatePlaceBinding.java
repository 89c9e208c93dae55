/*
 * Binds the views of the activity_teacher_create_place layout, whose root is a ScrollView, to
 * typed final fields so callers can reach its buttons, text fields, progress bars, card and
 * WebView without repeated lookups. Both inflate methods end in bind, and bind can also be called
 * on a root that was inflated elsewhere. bind looks up each required view in a fixed order. The
 * first lookup that comes back null stops the process and becomes a NullPointerException naming
 * that view's resource. After construction the binding holds nothing but these references, and
 * none of them change.
 */
package id.cyvilix.app.databinding;

import id.cyvilix.app.R;
import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTeacherCreatePlaceBinding {
  /**
   * Layout root, handed out through getRoot; bind obtains it by casting the view it was given, not
   * by a lookup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGetCurrentLocation;

  @NonNull
  public final MaterialButton btnSavePlace;

  @NonNull
  public final MaterialButton btnSetPinCenter;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etLatitude;

  @NonNull
  public final TextInputEditText etLongitude;

  @NonNull
  public final TextInputEditText etMentorName;

  @NonNull
  public final TextInputEditText etMentorPhone;

  @NonNull
  public final TextInputEditText etPlaceName;

  @NonNull
  public final TextInputEditText etRadius;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by searching for
   * a child, so it and getRoot() return one and the same view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextView tvCoordinateBadge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvOsmMap;

  /**
   * Private so that bind is the only way to build an instance; it stores the references without
   * checking them, relying on bind having rejected every null first.
   */
  private ActivityTeacherCreatePlaceBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGetCurrentLocation, @NonNull MaterialButton btnSavePlace,
      @NonNull MaterialButton btnSetPinCenter, @NonNull MaterialCardView cardMap,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etLatitude, @NonNull TextInputEditText etLongitude,
      @NonNull TextInputEditText etMentorName, @NonNull TextInputEditText etMentorPhone,
      @NonNull TextInputEditText etPlaceName, @NonNull TextInputEditText etRadius,
      @NonNull ProgressBar mapProgressBar, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilCity,
      @NonNull TextView tvCoordinateBadge, @NonNull TextView tvTitle, @NonNull WebView wvOsmMap) {
    this.rootView = rootView;
    this.btnGetCurrentLocation = btnGetCurrentLocation;
    this.btnSavePlace = btnSavePlace;
    this.btnSetPinCenter = btnSetPinCenter;
    this.cardMap = cardMap;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.etMentorName = etMentorName;
    this.etMentorPhone = etMentorPhone;
    this.etPlaceName = etPlaceName;
    this.etRadius = etRadius;
    this.mapProgressBar = mapProgressBar;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tilCity = tilCity;
    this.tvCoordinateBadge = tvCoordinateBadge;
    this.tvTitle = tvTitle;
    this.wvOsmMap = wvOsmMap;
  }

  /**
   * Returns the view that was passed to bind, already cast to ScrollView.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityTeacherCreatePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityTeacherCreatePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root, which bind needs,
    // rather than the parent; passing parent still lets the inflater build layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.activity_teacher_create_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required view exists under rootView and builds the binding only if all are
   * found; a missing view ends in NullPointerException, a view of the wrong class in
   * ClassCastException.
   */
  @NonNull
  public static ActivityTeacherCreatePlaceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup just made, so after a break it names the view whose null check
    // failed.
    int id;
    // The labelled block is the single exit for every missing-view case: each failed lookup breaks
    // out to the error code after the block, while success returns from inside it.
    missingId: {
      id = R.id.btnGetCurrentLocation;
      // Casting before the null check works because casting null yields null; a view found with
      // this ID but of another class throws ClassCastException here instead.
      MaterialButton btnGetCurrentLocation = (MaterialButton) ViewFinder.findView(rootView, R.id.btnGetCurrentLocation);
      if (btnGetCurrentLocation == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if btnGetCurrentLocation is found but btnSavePlace is
      // not, id was just set to R.id.btnSavePlace and the exception names that resource even if
      // later views are also missing.
      id = R.id.btnSavePlace;
      MaterialButton btnSavePlace = (MaterialButton) ViewFinder.findView(rootView, R.id.btnSavePlace);
      if (btnSavePlace == null) {
        break missingId;
      }

      id = R.id.btnSetPinCenter;
      MaterialButton btnSetPinCenter = (MaterialButton) ViewFinder.findView(rootView, R.id.btnSetPinCenter);
      if (btnSetPinCenter == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = (MaterialCardView) ViewFinder.findView(rootView, R.id.cardMap);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = (TextInputEditText) ViewFinder.findView(rootView, R.id.etAddress);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = (TextInputEditText) ViewFinder.findView(rootView, R.id.etCity);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etLatitude;
      TextInputEditText etLatitude = (TextInputEditText) ViewFinder.findView(rootView, R.id.etLatitude);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.etLongitude;
      TextInputEditText etLongitude = (TextInputEditText) ViewFinder.findView(rootView, R.id.etLongitude);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.etMentorName;
      TextInputEditText etMentorName = (TextInputEditText) ViewFinder.findView(rootView, R.id.etMentorName);
      if (etMentorName == null) {
        break missingId;
      }

      id = R.id.etMentorPhone;
      TextInputEditText etMentorPhone = (TextInputEditText) ViewFinder.findView(rootView, R.id.etMentorPhone);
      if (etMentorPhone == null) {
        break missingId;
      }

      id = R.id.etPlaceName;
      TextInputEditText etPlaceName = (TextInputEditText) ViewFinder.findView(rootView, R.id.etPlaceName);
      if (etPlaceName == null) {
        break missingId;
      }

      id = R.id.etRadius;
      TextInputEditText etRadius = (TextInputEditText) ViewFinder.findView(rootView, R.id.etRadius);
      if (etRadius == null) {
        break missingId;
      }

      id = R.id.mapProgressBar;
      ProgressBar mapProgressBar = (ProgressBar) ViewFinder.findView(rootView, R.id.mapProgressBar);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself serves as scrollView, so there is no lookup or null check and id is left
      // unchanged; a root that is not a ScrollView fails with ClassCastException here, after the
      // views above were found.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tilCity;
      TextInputLayout tilCity = (TextInputLayout) ViewFinder.findView(rootView, R.id.tilCity);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tvCoordinateBadge;
      TextView tvCoordinateBadge = (TextView) ViewFinder.findView(rootView, R.id.tvCoordinateBadge);
      if (tvCoordinateBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findView(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvOsmMap;
      WebView wvOsmMap = (WebView) ViewFinder.findView(rootView, R.id.wvOsmMap);
      if (wvOsmMap == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all arguments meet the
      // constructor's non-null annotations.
      return new ActivityTeacherCreatePlaceBinding((ScrollView) rootView, btnGetCurrentLocation,
          btnSavePlace, btnSetPinCenter, cardMap, etAddress, etCity, etLatitude, etLongitude,
          etMentorName, etMentorPhone, etPlaceName, etRadius, mapProgressBar, progressBar,
          scrollView, tilCity, tvCoordinateBadge, tvTitle, wvOsmMap);
    }
    // Turns the numeric ID left in id into its resource name through the root's Resources, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see an incomplete layout as this NullPointerException, with the missing
    // view's resource name after the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
