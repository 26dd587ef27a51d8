/*
 * Gives typed access to the views of the gambit_container_horizontal layout so callers don't look
 * up IDs again and again. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up six required children by ID and builds the immutable binding only if every one is
 * found. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.uikit.main.ui.view.NestedRecycleViewScrollableHost;

public final class GambitContainerHorizontalBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageView arrowRight;

  @NonNull
  public final NestedRecycleViewScrollableHost container;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GambitTextView txtFooter;

  @NonNull
  public final GambitTextView txtTitle;

  public GambitContainerHorizontalBinding(ConstraintLayout rootView,
      GambitImageView arrowRight, NestedRecycleViewScrollableHost container,
      ConstraintLayout layoutFooter, RecyclerView recyclerView,
      GambitTextView txtFooter, GambitTextView txtTitle) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.container = container;
    this.layoutFooter = layoutFooter;
    this.recyclerView = recyclerView;
    this.txtFooter = txtFooter;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitContainerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitContainerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and bind always
    // receives the inflated root rather than the parent; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(CardResources.layout.gambit_container_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitContainerHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so any break out of this labeled block
    // leaves id holding exactly the ID that was not found; lookups stop at the first miss.
    missingId: {
      id = CardResources.id.arrowRight;
      GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = CardResources.id.container;
      NestedRecycleViewScrollableHost container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = CardResources.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = CardResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = CardResources.id.txtFooter;
      GambitTextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = CardResources.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new GambitContainerHorizontalBinding((ConstraintLayout) rootView, arrowRight,
          container, layoutFooter, recyclerView, txtFooter, txtTitle);
    }
    // getResourceName turns the numeric ID into its full name, for example a missing txtTitle is
    // reported with its id/txtTitle name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
