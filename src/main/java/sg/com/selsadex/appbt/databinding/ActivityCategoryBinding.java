/*
 * Holds typed references to the category screen: a ConstraintLayout root with a ComposeView for
 * dialogs, a ConstraintLayout player host and a separate placeholder view. inflate builds the tree
 * from R.layout.activity_category and passes it to bind, which checks the three IDs in order. bind
 * returns the binding only when all three are found, and otherwise throws naming the first one
 * absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final ConstraintLayout playerHostFragment;

  /**
   * Typed only as View, so its presence is checked but no particular widget class is required.
   */
  @NonNull
  public final View viewPlayerHostFragment;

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
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params. The addView
    // below does the attaching, and it throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID out. If
    // playerHostFragment is missing, id holds that ID and the message names it.
    missingId: {
      id = R.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      // This ID is taken from a different R class than the surrounding lookups; getResourceName
      // resolves it through rootView's resources all the same.
      id = com.zb.sph.zaobaosingapore.R.id.playerHostFragment;
      ConstraintLayout playerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerHostFragment == null) {
        break missingId;
      }

      id = R.id.viewPlayerHostFragment;
      View viewPlayerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerHostFragment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityCategoryBinding((ConstraintLayout) rootView, dialogComposeView,
          playerHostFragment, viewPlayerHostFragment);
    }
    // Reached only when a lookup broke out; turns the numeric ID into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
