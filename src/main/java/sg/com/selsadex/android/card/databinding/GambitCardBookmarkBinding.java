/*
 * Binds the gambit_card_bookmark layout into typed fields: a ConstraintLayout root containing a
 * SwipeLayout, a delete image, two inner ConstraintLayouts and a RegularArticleCardView. The
 * inflate overloads create the layout and optionally attach it, then pass the new root to bind.
 * bind looks up each id in order and stores the results through the constructor. The two
 * guidelines may be missing; any other missing id makes bind throw.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.RegularArticleCardView;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.swipelayout.SwipeLayout;

public final class GambitCardBookmarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Null when the layout has no guideline with this id; guidelineStart is looked up the same way,
   * without a null check.
   */
  @Nullable
  public final Guideline guidelineChildStart;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final GambitImageView imageViewDelete;

  @NonNull
  public final ConstraintLayout layoutDraggedItem;

  @NonNull
  public final ConstraintLayout layoutRightItem;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final RegularArticleCardView viewRegularArticleCard;

  public GambitCardBookmarkBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guidelineChildStart, @Nullable Guideline guidelineStart,
      @NonNull GambitImageView imageViewDelete, @NonNull ConstraintLayout layoutDraggedItem,
      @NonNull ConstraintLayout layoutRightItem, @NonNull SwipeLayout swipeLayout,
      @NonNull RegularArticleCardView viewRegularArticleCard) {
    this.rootView = rootView;
    this.guidelineChildStart = guidelineChildStart;
    this.guidelineStart = guidelineStart;
    this.imageViewDelete = imageViewDelete;
    this.layoutDraggedItem = layoutDraggedItem;
    this.layoutRightItem = layoutRightItem;
    this.swipeLayout = swipeLayout;
    this.viewRegularArticleCard = viewRegularArticleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view: no parent is given and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when given, to build the root's layout
    // params, and returns the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.gambit_card_bookmark, parent, false);
    if (attachToParent) {
      // attachToParent true therefore requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitCardBookmarkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in `id`.
    int id;
    // id is set before each lookup so a break leaves the failing view's id in it for the error
    // message.
    missingId: {
      id = R.id.guidelineChildStart;
      Guideline guidelineChildStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageViewDelete;
      GambitImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.layoutDraggedItem;
      ConstraintLayout layoutDraggedItem = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewRegularArticleCard;
      RegularArticleCardView viewRegularArticleCard = ViewBindings.findChildViewById(rootView, id);
      if (viewRegularArticleCard == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type makes bind
      // throw ClassCastException after all lookups succeed.
      return new GambitCardBookmarkBinding((ConstraintLayout) rootView, guidelineChildStart,
          guidelineStart, imageViewDelete, layoutDraggedItem, layoutRightItem, swipeLayout,
          viewRegularArticleCard);
    }
    // For example, a missing swipeLayout leaves id at R.id.swipeLayout, and the exception message
    // ends with its package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
