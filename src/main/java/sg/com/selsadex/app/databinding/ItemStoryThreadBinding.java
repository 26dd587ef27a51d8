/*
 * Binds the item_story_thread layout, exposing its single AppCompatTextView beside the
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind requires
 * storyThreadLabel and throws a NullPointerException naming that ID if it is absent.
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

import sg.com.selsadex.app.R;

public final class ItemStoryThreadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView storyThreadLabel;

  public ItemStoryThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView storyThreadLabel) {
    this.rootView = rootView;
    this.storyThreadLabel = storyThreadLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflated root, not the parent, reaches bind.
    // Attaching follows by hand.
    View root = inflater.inflate(R.layout.item_story_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryThreadBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id can only be R.id.storyThreadLabel when the block is left by break.
    missingId: {
      id = R.id.storyThreadLabel;
      AppCompatTextView storyThreadLabel = ViewBindings.findChildViewById(rootView, id);
      if (storyThreadLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemStoryThreadBinding((ConstraintLayout) rootView, storyThreadLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
