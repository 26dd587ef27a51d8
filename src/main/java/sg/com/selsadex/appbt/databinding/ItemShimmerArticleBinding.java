/*
 * Holds direct references to the views of the item_shimmer_article layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind, which finds each ID under that root and hands the results to the constructor. bind can
 * also be called on its own for a view tree inflated elsewhere. The four guidelines are optional
 * and stay null when the layout lacks them. The seventeen other child views are required, and if
 * one is absent bind throws instead of returning a partly filled binding.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemShimmerArticleBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so a binding only exists for layouts whose root is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Null whenever the layout in use has no view with this ID, so callers must check it before use.
   * The same holds for the other three guidelines.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineShimmerEnd;

  @Nullable
  public final Guideline guidelineShimmerStart;

  @Nullable
  public final Guideline guidelineStart;

  /**
   * Required. bind never returns with this or any other non-null child left unset, so these fields
   * can be read without null checks.
   */
  @NonNull
  public final View shimmerDate;

  @NonNull
  public final View shimmerFrom;

  @NonNull
  public final ImageView shimmerGalleryPhoto;

  @NonNull
  public final View shimmerGallerySubTitle;

  @NonNull
  public final View shimmerGalleryTitle;

  @NonNull
  public final View shimmerLine;

  @NonNull
  public final View shimmerLine10;

  @NonNull
  public final View shimmerLine2;

  @NonNull
  public final View shimmerLine3;

  @NonNull
  public final View shimmerLine4;

  @NonNull
  public final View shimmerLine5;

  @NonNull
  public final View shimmerLine6;

  @NonNull
  public final View shimmerLine7;

  @NonNull
  public final View shimmerLine8;

  @NonNull
  public final View shimmerLine9;

  @NonNull
  public final View shimmerSubTitle;

  @NonNull
  public final View shimmerTitle;

  /**
   * Stores the references as given without checking them. bind is the path that enforces the
   * non-null contract, so direct callers must pass views that meet the annotations.
   */
  public ItemShimmerArticleBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineShimmerEnd,
      @Nullable Guideline guidelineShimmerStart, @Nullable Guideline guidelineStart,
      @NonNull View shimmerDate, @NonNull View shimmerFrom,
      @NonNull ImageView shimmerGalleryPhoto, @NonNull View shimmerGallerySubTitle,
      @NonNull View shimmerGalleryTitle, @NonNull View shimmerLine, @NonNull View shimmerLine10,
      @NonNull View shimmerLine2, @NonNull View shimmerLine3, @NonNull View shimmerLine4,
      @NonNull View shimmerLine5, @NonNull View shimmerLine6, @NonNull View shimmerLine7,
      @NonNull View shimmerLine8, @NonNull View shimmerLine9, @NonNull View shimmerSubTitle,
      @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineShimmerEnd = guidelineShimmerEnd;
    this.guidelineShimmerStart = guidelineShimmerStart;
    this.guidelineStart = guidelineStart;
    this.shimmerDate = shimmerDate;
    this.shimmerFrom = shimmerFrom;
    this.shimmerGalleryPhoto = shimmerGalleryPhoto;
    this.shimmerGallerySubTitle = shimmerGallerySubTitle;
    this.shimmerGalleryTitle = shimmerGalleryTitle;
    this.shimmerLine = shimmerLine;
    this.shimmerLine10 = shimmerLine10;
    this.shimmerLine2 = shimmerLine2;
    this.shimmerLine3 = shimmerLine3;
    this.shimmerLine4 = shimmerLine4;
    this.shimmerLine5 = shimmerLine5;
    this.shimmerLine6 = shimmerLine6;
    this.shimmerLine7 = shimmerLine7;
    this.shimmerLine8 = shimmerLine8;
    this.shimmerLine9 = shimmerLine9;
    this.shimmerSubTitle = shimmerSubTitle;
    this.shimmerTitle = shimmerTitle;
  }

  /**
   * Returns the same root held in rootView, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemShimmerArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. A non-null parent still supplies layout
    // params for the root, and the addView below does the attaching, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.item_shimmer_article, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerArticleBinding bind(@NonNull View rootView) {
    // Optional guidelines may be absent; required views break out with the missing ID.
    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
    Guideline guidelineShimmerEnd = ViewBindings.findChildViewById(rootView, R.id.guidelineShimmerEnd);
    Guideline guidelineShimmerStart = ViewBindings.findChildViewById(rootView, R.id.guidelineShimmerStart);
    Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break jumps past the return to the throw below. Checks run in the order written: if
    // shimmerFrom and shimmerTitle are both absent, id is R.id.shimmerFrom at the break, and only
    // that name is reported.
    missingId: {
      id = R.id.shimmerDate;
      View shimmerDate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDate == null) {
        break missingId;
      }

      id = R.id.shimmerFrom;
      View shimmerFrom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrom == null) {
        break missingId;
      }

      id = R.id.shimmerGalleryPhoto;
      ImageView shimmerGalleryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGalleryPhoto == null) {
        break missingId;
      }

      id = R.id.shimmerGallerySubTitle;
      View shimmerGallerySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGallerySubTitle == null) {
        break missingId;
      }

      id = R.id.shimmerGalleryTitle;
      View shimmerGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGalleryTitle == null) {
        break missingId;
      }

      id = R.id.shimmerLine;
      View shimmerLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine == null) {
        break missingId;
      }

      id = R.id.shimmerLine10;
      View shimmerLine10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine10 == null) {
        break missingId;
      }

      id = R.id.shimmerLine2;
      View shimmerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine2 == null) {
        break missingId;
      }

      id = R.id.shimmerLine3;
      View shimmerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine3 == null) {
        break missingId;
      }

      id = R.id.shimmerLine4;
      View shimmerLine4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine4 == null) {
        break missingId;
      }

      id = R.id.shimmerLine5;
      View shimmerLine5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine5 == null) {
        break missingId;
      }

      id = R.id.shimmerLine6;
      View shimmerLine6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine6 == null) {
        break missingId;
      }

      id = R.id.shimmerLine7;
      View shimmerLine7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine7 == null) {
        break missingId;
      }

      id = R.id.shimmerLine8;
      View shimmerLine8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine8 == null) {
        break missingId;
      }

      id = R.id.shimmerLine9;
      View shimmerLine9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine9 == null) {
        break missingId;
      }

      id = R.id.shimmerSubTitle;
      View shimmerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubTitle == null) {
        break missingId;
      }

      id = R.id.shimmerTitle;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen required lookups succeed. The cast throws
      // ClassCastException if the root is some other view type.
      return new ItemShimmerArticleBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineShimmerEnd, guidelineShimmerStart, guidelineStart, shimmerDate, shimmerFrom,
          shimmerGalleryPhoto, shimmerGallerySubTitle, shimmerGalleryTitle, shimmerLine,
          shimmerLine10, shimmerLine2, shimmerLine3, shimmerLine4, shimmerLine5, shimmerLine6,
          shimmerLine7, shimmerLine8, shimmerLine9, shimmerSubTitle, shimmerTitle);
    }
    // getResourceName returns the full package:type/entry form, for example a name ending in
    // id/shimmerDate, so the message points at the exact absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, instead of leaving a null in a
    // field marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
