/*
 * Wraps the universal_player_controller_expanded layout with the same three fields and ids as
 * UniversalPlayerControllerBinding, differing only in the layout resource it inflates. inflate
 * delegates to bind, which resolves exo_duration, exo_position and exo_progress in that order
 * below a ConstraintLayout root and throws a NullPointerException naming the first one missing.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import sg.com.selsadex.appbt.R;

public final class UniversalPlayerControllerExpandedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Stores the given views without checks; bind is where presence and types are enforced.
   */
  public UniversalPlayerControllerExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView exoDuration, @NonNull AppCompatTextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPlayerControllerExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalPlayerControllerExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, which bind
    // relies on; the later addView means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.universal_player_controller_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPlayerControllerExpandedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_duration;
      AppCompatTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException on this cast.
      return new UniversalPlayerControllerExpandedBinding((ConstraintLayout) rootView, exoDuration,
          exoPosition, exoProgress);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
