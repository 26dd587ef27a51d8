/*
 * Wraps the activity_scrollable_portrait_video layout, whose root ConstraintLayout must contain a
 * FrameLayout with the portraitVideoContainer ID. inflate creates the tree and passes its root to
 * bind. bind checks for that one child, then either builds the binding or throws with the missing
 * ID's name.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ActivityScrollablePortraitVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout portraitVideoContainer;

  public ActivityScrollablePortraitVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout portraitVideoContainer) {
    this.rootView = rootView;
    this.portraitVideoContainer = portraitVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollablePortraitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollablePortraitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the manual addView below runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_scrollable_portrait_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollablePortraitVideoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report portraitVideoContainer.
    missingId: {
      id = AppResources.id.portraitVideoContainer;
      FrameLayout portraitVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (portraitVideoContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ActivityScrollablePortraitVideoBinding((ConstraintLayout) rootView,
          portraitVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
