/*
 * Binds the views of the gambit_container_vertical_zb layout: a title, a CardView, a RecyclerView
 * and a footer with text and an arrow. The inflate overloads build the tree and pass its root to
 * bind. bind requires all six children and returns a binding whose fields are fixed once built. If
 * a child is missing, bind stops at the first absent ID and throws a NullPointerException that
 * names it.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitContainerVerticalZbBinding implements ViewBinding {
  /**
   * bind assigns this by casting the given view, so the layout's root element must be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageView arrowRight;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final RecyclerView stackedRecyclerView;

  @NonNull
  public final GambitTextView txtFooter;

  @NonNull
  public final GambitTextView txtTitle;

  public GambitContainerVerticalZbBinding(ConstraintLayout rootView,
      GambitImageView arrowRight, CardView cardView,
      ConstraintLayout layoutFooter, RecyclerView stackedRecyclerView,
      GambitTextView txtFooter, GambitTextView txtTitle) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.cardView = cardView;
    this.layoutFooter = layoutFooter;
    this.stackedRecyclerView = stackedRecyclerView;
    this.txtFooter = txtFooter;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitContainerVerticalZbBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitContainerVerticalZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false; the real attach is the
    // addView below, so bind always works on the freshly inflated root.
    View root = inflater.inflate(CardResources.layout.gambit_container_vertical_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitContainerVerticalZbBinding bind(@NonNull View rootView) {
    int id;
    // Every check records its ID in id first, so a break from this block carries the missing ID to
    // the code after it.
    missingId: {
      id = CardResources.id.arrowRight;
      GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = CardResources.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = CardResources.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      // The list is looked up under the stackedRecyclerView ID, so it is a different ID from the
      // one used by the horizontal container binding.
      id = CardResources.id.stackedRecyclerView;
      RecyclerView stackedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stackedRecyclerView == null) {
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

      // Runs only when all six lookups returned non-null views.
      return new GambitContainerVerticalZbBinding((ConstraintLayout) rootView, arrowRight, cardView,
          layoutFooter, stackedRecyclerView, txtFooter, txtTitle);
    }
    // The numeric ID is converted to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
