/*
 * Wraps the item_story_thread layout, a ConstraintLayout root holding a single required text view.
 * inflate builds the tree and passes its root to bind. bind finds the label by id, throws if it is
 * absent, and otherwise returns a binding with both fields set.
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

import com.zb.sph.zaobaosingapore.R;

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
    // The layout constant comes from the fully qualified R class. The ids used in bind come from
    // the imported one, so the two constants live in different R classes.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_story_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryThreadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before the lookup so that the exception below can report its name if the
      // lookup fails.
      id = R.id.storyThreadLabel;
      AppCompatTextView storyThreadLabel = ViewBindings.findChildViewById(rootView, id);
      if (storyThreadLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemStoryThreadBinding((ConstraintLayout) rootView, storyThreadLabel);
    }
    // getResourceName yields the full "package:id/entry" form of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
