/*
 * Gives typed access to the three child views of the teacher-commissions dialog layout: a close
 * button, a RecyclerView and an empty-state text. inflate builds
 * R.layout.dialog_teacher_commissions and passes the result to bind. bind looks up each child by
 * id and throws before constructing anything if one is absent, so every field of an instance is
 * non-null and its root is a LinearLayout.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import id.cyvilix.app.R;

public final class DialogTeacherCommissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final RecyclerView rvCommissions;

  @NonNull
  public final TextView tvEmptyCommissions;

  private DialogTeacherCommissionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseDialog, @NonNull RecyclerView rvCommissions,
      @NonNull TextView tvEmptyCommissions) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.rvCommissions = rvCommissions;
    this.tvEmptyCommissions = tvEmptyCommissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherCommissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind sees the layout root itself; with attachToParent true,
   * a null parent makes addView throw.
   */
  @NonNull
  public static DialogTeacherCommissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_teacher_commissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherCommissionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If btnCloseDialog is found but rvCommissions is not, the break leaves id at
    // R.id.rvCommissions, and that id's name goes into the exception message.
    missingId: {
      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvCommissions;
      RecyclerView rvCommissions = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvCommissions == null) {
        break missingId;
      }

      id = R.id.tvEmptyCommissions;
      TextView tvEmptyCommissions = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEmptyCommissions == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new DialogTeacherCommissionsBinding((LinearLayout) rootView, btnCloseDialog,
          rvCommissions, tvEmptyCommissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
