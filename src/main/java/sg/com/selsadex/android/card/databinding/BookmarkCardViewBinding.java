/*
 * Binds the views of the bookmark card layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required child by id and stops at the first one that is absent. Otherwise it
 * returns a binding that holds the root and all four children. The fields are final and set once
 * in the constructor, so a binding stays tied to the tree it was made from.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.swipelayout.SwipeLayout;

public final class BookmarkCardViewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to this type, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageView ivDelete;

  @NonNull
  public final ComposeView layoutDraggedItem;

  @NonNull
  public final ConstraintLayout layoutRightItem;

  @NonNull
  public final SwipeLayout swipeLayout;

  public BookmarkCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitImageView ivDelete, @NonNull ComposeView layoutDraggedItem,
      @NonNull ConstraintLayout layoutRightItem, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutDraggedItem = layoutDraggedItem;
    this.layoutRightItem = layoutRightItem;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static BookmarkCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type, while the attaching is left to the step below.
    View root = inflater.inflate(R.layout.bookmark_card_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkCardViewBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, which names the missing view.
    int id;
    // The lookup order decides which id is reported. If both ivDelete and swipeLayout are absent,
    // only ivDelete is named, because the first break skips the rest.
    missingId: {
      id = R.id.ivDelete;
      GambitImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutDraggedItem;
      ComposeView layoutDraggedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraggedItem == null) {
        break missingId;
      }

      id = R.id.layoutRightItem;
      ConstraintLayout layoutRightItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightItem == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, so no argument is null and bind never
      // returns null.
      return new BookmarkCardViewBinding((ConstraintLayout) rootView, ivDelete, layoutDraggedItem,
          layoutRightItem, swipeLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing swipeLayout yields a message
    // ending in :id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
