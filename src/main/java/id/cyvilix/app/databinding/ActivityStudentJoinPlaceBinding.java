/*
 * Inflates or wraps the join-place screen and exposes its button, code field, code field container
 * and progress bar as typed fields. The inflate overloads end in bind, which finds these views in
 * a fixed order and builds the object only when all are present. The first missing one triggers a
 * NullPointerException that names its ID.
 */
package id.cyvilix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.cyvilix.app.R;

public final class ActivityStudentJoinPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final TextInputEditText etUniqueCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilUniqueCode;

  /**
   * Reached from bind alone, once all four views have been found; the root must be a LinearLayout.
   */
  private ActivityStudentJoinPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnJoin, @NonNull TextInputEditText etUniqueCode,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilUniqueCode) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.etUniqueCode = etUniqueCode;
    this.progressBar = progressBar;
    this.tilUniqueCode = tilUniqueCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentJoinPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentJoinPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_join_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed. The id variable keeps the last ID searched so a break can report
   * exactly which one was absent.
   */
  @NonNull
  public static ActivityStudentJoinPlaceBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the failing ID.
    int id;
    missingId: {
      id = R.id.btnJoin;
      MaterialButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.etUniqueCode;
      TextInputEditText etUniqueCode = ViewBindings.findChildViewById(rootView, id);
      if (etUniqueCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilUniqueCode;
      TextInputLayout tilUniqueCode = ViewBindings.findChildViewById(rootView, id);
      if (tilUniqueCode == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a tree with a different
      // root type.
      return new ActivityStudentJoinPlaceBinding((LinearLayout) rootView, btnJoin, etUniqueCode,
          progressBar, tilUniqueCode);
    }
    // Example message: "Missing required view with ID: id.cyvilix.app:id/etUniqueCode".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break out of the labeled block, since completing the block returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
