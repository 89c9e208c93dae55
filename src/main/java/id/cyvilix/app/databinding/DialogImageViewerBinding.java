/*
 * Binds the dialog_image_viewer layout, a RelativeLayout with a close ImageButton, an indicator
 * TextView and a ViewPager2, to typed fields. inflate builds the tree and hands it to bind, which
 * resolves the three ids in order and throws a NullPointerException naming the first one missing.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import id.cyvilix.app.R;

public final class DialogImageViewerBinding {
  /**
   * Root must be a RelativeLayout; the cast in bind enforces this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCloseViewer;

  @NonNull
  public final TextView tvPhotoIndicator;

  @NonNull
  public final ViewPager2 viewPagerPhotos;

  private DialogImageViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCloseViewer, @NonNull TextView tvPhotoIndicator,
      @NonNull ViewPager2 viewPagerPhotos) {
    this.rootView = rootView;
    this.btnCloseViewer = btnCloseViewer;
    this.tvPhotoIndicator = tvPhotoIndicator;
    this.viewPagerPhotos = viewPagerPhotos;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the tree; addView below attaches it only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here decides the reported id: if btnCloseViewer and viewPagerPhotos are both
      // absent, the message names btnCloseViewer.
      id = R.id.btnCloseViewer;
      ImageButton btnCloseViewer = ViewFinder.find(rootView, id);
      if (btnCloseViewer == null) {
        break missingId;
      }

      id = R.id.tvPhotoIndicator;
      TextView tvPhotoIndicator = ViewFinder.find(rootView, id);
      if (tvPhotoIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerPhotos;
      ViewPager2 viewPagerPhotos = ViewFinder.find(rootView, id);
      if (viewPagerPhotos == null) {
        break missingId;
      }

      return new DialogImageViewerBinding((RelativeLayout) rootView, btnCloseViewer,
          tvPhotoIndicator, viewPagerPhotos);
    }
    // Maps the failing id to its package:type/entry name, for example one ending in
    // id/tvPhotoIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
