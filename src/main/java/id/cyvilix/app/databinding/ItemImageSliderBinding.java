/*
 * Binds a full-size photo page made of a FrameLayout root holding an ImageView and a ProgressBar.
 * inflate builds R.layout.item_image_slider and hands the root to bind. bind finds both children
 * by id and throws with the missing id's name if either is absent, so a returned binding always
 * holds both.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.cyvilix.app.R;

public final class ItemImageSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFullPhoto;

  @NonNull
  public final ProgressBar photoProgressBar;

  private ItemImageSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFullPhoto,
      @NonNull ProgressBar photoProgressBar) {
    this.rootView = rootView;
    this.ivFullPhoto = ivFullPhoto;
    this.photoProgressBar = photoProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching is done by addView
    // afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The image is looked up first, then the progress bar; if ivFullPhoto is found but
    // photoProgressBar is not, id stays at R.id.photoProgressBar and that name appears in the
    // message.
    missingId: {
      id = R.id.ivFullPhoto;
      ImageView ivFullPhoto = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivFullPhoto == null) {
        break missingId;
      }

      id = R.id.photoProgressBar;
      ProgressBar photoProgressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (photoProgressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast, but only after both
      // children were found.
      return new ItemImageSliderBinding((FrameLayout) rootView, ivFullPhoto, photoProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
