/*
 * Turns the scrollable portrait video layout into a typed object that holds its views. inflate
 * builds the tree, and bind requires one FrameLayout container among its descendants. The binding
 * wraps that container together with the ConstraintLayout root. If the container is missing, bind
 * throws instead of returning a partial binding.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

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
    // Detached variant: no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollablePortraitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The branch below does that, and it requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scrollable_portrait_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollablePortraitVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    missingId: {
      id = R.id.portraitVideoContainer;
      // The view with this id must be a FrameLayout for the assignment to hold.
      FrameLayout portraitVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (portraitVideoContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws a ClassCastException here.
      return new ActivityScrollablePortraitVideoBinding((ConstraintLayout) rootView,
          portraitVideoContainer);
    }
    // Only one lookup exists, so this path always reports the portraitVideoContainer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
