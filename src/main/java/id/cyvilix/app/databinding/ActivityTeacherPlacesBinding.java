/*
 * Gives typed access to the views of the activity_teacher_places layout. inflate builds the tree
 * from that layout and hands its top view to bind, which looks up each required child by id and
 * either calls the private constructor or throws a NullPointerException naming the first id it
 * could not find. Since bind is the only way to build an instance, each field of a returned
 * binding refers to a view in that one tree.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import id.cyvilix.app.R;

public final class ActivityTeacherPlacesBinding {
  /**
   * Top view of the layout; bind casts whatever root it receives to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the ones after it are set once in the constructor, and bind throws before
   * construction whenever a lookup returns null, so none of them is ever null.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnCreatePlaceTop;

  @NonNull
  public final MaterialButton btnEmptyCreatePlace;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  private ActivityTeacherPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnCreatePlaceTop,
      @NonNull MaterialButton btnEmptyCreatePlace, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPlaces,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreatePlaceTop = btnCreatePlaceTop;
    this.btnEmptyCreatePlace = btnEmptyCreatePlace;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvPlaces = rvPlaces;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater uses parent only to build the root's layout
    // params from its layout attributes; attaching is a separate step that runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_places, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherPlacesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The fixed order of the lookups decides which id is reported when several are absent: with
      // btnBack and toolbar both missing, the message names btnBack.
      id = R.id.btnBack;
      ImageButton btnBack = ViewFinder.find(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreatePlaceTop;
      MaterialButton btnCreatePlaceTop = ViewFinder.find(rootView, id);
      if (btnCreatePlaceTop == null) {
        break missingId;
      }

      id = R.id.btnEmptyCreatePlace;
      MaterialButton btnEmptyCreatePlace = ViewFinder.find(rootView, id);
      if (btnEmptyCreatePlace == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewFinder.find(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.find(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPlaces;
      RecyclerView rvPlaces = ViewFinder.find(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.find(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptySubtitle;
      TextView tvEmptySubtitle = ViewFinder.find(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewFinder.find(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityTeacherPlacesBinding((LinearLayout) rootView, btnBack, btnCreatePlaceTop,
          btnEmptyCreatePlace, layoutEmpty, progressBar, rvPlaces, swipeRefresh, toolbar,
          tvEmptySubtitle, tvEmptyTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tvEmptyTitle yields a message ending in id/tvEmptyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
