/*
 * Binds one dashboard media tile whose root card also serves as the cardMediaItem field, plus a
 * banner image and a video overlay frame. inflate builds R.layout.item_dashboard_media and passes
 * the root to bind. bind performs two id lookups and throws, naming the missing id, if either one
 * fails.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

public final class ItemDashboardMediaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a lookup, so any
   * change to it applies to the whole tile.
   */
  @NonNull
  public final MaterialCardView cardMediaItem;

  @NonNull
  public final ImageView ivMediaBanner;

  @NonNull
  public final FrameLayout layoutVideoOverlay;

  private ItemDashboardMediaBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardMediaItem, @NonNull ImageView ivMediaBanner,
      @NonNull FrameLayout layoutVideoOverlay) {
    this.rootView = rootView;
    this.cardMediaItem = cardMediaItem;
    this.ivMediaBanner = ivMediaBanner;
    this.layoutVideoOverlay = layoutVideoOverlay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMediaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // No lookup and no null check here, because the root is the card; id gets its first value on
      // the next step, before any break can occur, so the error path always reads an assigned id.
      MaterialCardView cardMediaItem = (MaterialCardView) rootView;

      // If the banner is found but the overlay is not, id ends at R.id.layoutVideoOverlay and that
      // name is reported.
      id = R.id.ivMediaBanner;
      ImageView ivMediaBanner = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivMediaBanner == null) {
        break missingId;
      }

      id = R.id.layoutVideoOverlay;
      FrameLayout layoutVideoOverlay = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutVideoOverlay == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor, so both the root argument and
      // cardMediaItem refer to the same card.
      return new ItemDashboardMediaBinding((MaterialCardView) rootView, cardMediaItem, ivMediaBanner,
          layoutVideoOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
