/*
 * Binds one month card in a journal list: download and generate buttons, a progress bar, a stats
 * container and six text views. inflate builds R.layout.item_monthly_journal and passes the root
 * to bind. bind looks up those ten children by id in a fixed order and constructs the binding only
 * when each one is found. The constructor is private and bind is its only caller, so a binding
 * always has every field set and its root is a MaterialCardView.
 */
package id.cyvilix.app.databinding;

import app.image.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.cyvilix.app.R;

public final class ItemMonthlyJournalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both buttons are typed as MaterialButton, so the layout must declare them with that class or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final ProgressBar itemProgressBar;

  /**
   * Typed as LinearLayout, so the layout element with this id must be a LinearLayout or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final TextView tvStatGenerated;

  @NonNull
  public final TextView tvStatHadir;

  @NonNull
  public final TextView tvStatJournals;

  @NonNull
  public final TextView tvStatusMessage;

  /**
   * Plain assignment of views that bind has already verified; the constructor adds no checks of
   * its own.
   */
  private ItemMonthlyJournalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnGenerate,
      @NonNull ProgressBar itemProgressBar, @NonNull LinearLayout layoutStats,
      @NonNull TextView tvBadge, @NonNull TextView tvMonthName, @NonNull TextView tvStatGenerated,
      @NonNull TextView tvStatHadir, @NonNull TextView tvStatJournals,
      @NonNull TextView tvStatusMessage) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnGenerate = btnGenerate;
    this.itemProgressBar = itemProgressBar;
    this.layoutStats = layoutStats;
    this.tvBadge = tvBadge;
    this.tvMonthName = tvMonthName;
    this.tvStatGenerated = tvStatGenerated;
    this.tvStatHadir = tvStatHadir;
    this.tvStatJournals = tvStatJournals;
    this.tvStatusMessage = tvStatusMessage;
  }

  /**
   * Returns the card typed as MaterialCardView, narrowing ViewBinding's View return type so
   * card-specific methods are available without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from addView; with a parent and false, the card
   * only takes layout params from it and the caller decides when to add it.
   */
  @NonNull
  public static ItemMonthlyJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monthly_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyJournalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Ten lookups run in declaration order; for example, if the first six succeed and
    // tvStatGenerated is null, the break leaves id at R.id.tvStatGenerated and the views found
    // earlier are discarded.
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      MaterialButton btnGenerate = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      LinearLayout layoutStats = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      TextView tvMonthName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvStatGenerated;
      TextView tvStatGenerated = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatGenerated == null) {
        break missingId;
      }

      id = R.id.tvStatHadir;
      TextView tvStatHadir = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatHadir == null) {
        break missingId;
      }

      id = R.id.tvStatJournals;
      TextView tvStatJournals = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatJournals == null) {
        break missingId;
      }

      id = R.id.tvStatusMessage;
      TextView tvStatusMessage = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      // Reached only after all ten children were found; the root cast to MaterialCardView is the
      // last check.
      return new ItemMonthlyJournalBinding((MaterialCardView) rootView, btnDownload, btnGenerate,
          itemProgressBar, layoutStats, tvBadge, tvMonthName, tvStatGenerated, tvStatHadir,
          tvStatJournals, tvStatusMessage);
    }
    // The message names the resource entry of the failed id, taken from the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
