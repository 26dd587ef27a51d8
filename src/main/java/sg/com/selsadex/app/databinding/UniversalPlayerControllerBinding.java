/*
 * Binds the universal_player_controller layout: a ConstraintLayout root with two AppCompatTextView
 * fields for duration and position and a DefaultTimeBar from the ExoPlayer UI library for
 * progress. The inflate methods create the tree and pass it to bind, which looks up the three
 * children by the ids exo_duration, exo_position and exo_progress. A binding is returned only when
 * all three are found, and the first absent id is reported in a NullPointerException.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class UniversalPlayerControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatTextView exoPosition;

  /**
   * The field names are camel case, but bind finds these views by the snake case ids exo_duration,
   * exo_position and exo_progress.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  public UniversalPlayerControllerBinding(@NonNull ConstraintLayout rootView,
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
  public static UniversalPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters, and the add happens in a separate step. A true
    // attachToParent with a null parent cannot be added.
    View root = inflater.inflate(AppResources.layout.universal_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPlayerControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the error after the block names whichever of the three
    // views was missing first in the order duration, position, progress.
    missingId: {
      id = AppResources.id.exo_duration;
      AppCompatTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = AppResources.id.exo_position;
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = AppResources.id.exo_progress;
      // The generic lookup takes its type from this assignment, so a view with id exo_progress
      // that is not a DefaultTimeBar throws a ClassCastException here rather than returning null.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      return new UniversalPlayerControllerBinding((ConstraintLayout) rootView, exoDuration,
          exoPosition, exoProgress);
    }
    // The resource name replaces the numeric id in the message, so a missing view is reported by
    // its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
