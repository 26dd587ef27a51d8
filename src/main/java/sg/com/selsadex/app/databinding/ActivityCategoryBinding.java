/*
 * Gives typed access to the three child views of the activity_category layout, so callers don't
 * repeat findViewById calls. Both inflate overloads end in bind. bind looks each child up in turn
 * and builds the binding only when all three exist; otherwise it throws, naming the first ID it
 * could not find.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final ConstraintLayout playerHostFragment;

  @NonNull
  public final View viewPlayerHostFragment;

  /**
   * Stores the views exactly as given and does no lookup of its own; bind is the path that checks
   * every child exists before calling this.
   */
  public ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView dialogComposeView, @NonNull ConstraintLayout playerHostFragment,
      @NonNull View viewPlayerHostFragment) {
    this.rootView = rootView;
    this.dialogComposeView = dialogComposeView;
    this.playerHostFragment = playerHostFragment;
    this.viewPlayerHostFragment = viewPlayerHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies layout params; attaching is done by hand just after. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(AppResources.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id just before trying it, so breaking out of this labeled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = AppResources.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      id = AppResources.id.playerHostFragment;
      ConstraintLayout playerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerHostFragment == null) {
        break missingId;
      }

      id = AppResources.id.viewPlayerHostFragment;
      View viewPlayerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerHostFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCategoryBinding((ConstraintLayout) rootView, dialogComposeView,
          playerHostFragment, viewPlayerHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
