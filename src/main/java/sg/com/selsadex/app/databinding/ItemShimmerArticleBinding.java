/*
 * Binds the article placeholder layout to typed fields so callers can reach its placeholder
 * blocks, photo and guidelines without calling findViewById themselves. Callers use one of the two
 * inflate methods, or bind on a view they already inflated; both paths end in bind. bind looks up
 * every child by its resource id and passes the views to the constructor. The four guidelines may
 * be absent and are stored as null. Each of the eighteen other views must be present, or bind
 * throws before any binding object is made.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class ItemShimmerArticleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Guidelines are looked up without a null check in bind, so a layout without one leaves that
   * field null instead of failing; check for null before using any of these four.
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
   * From here down every field is non-null: bind returns an instance only after it has found each
   * of these views.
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
   * The arguments are positional and most share the type View, so swapping two compiles without
   * error but binds the wrong views; keep the order that bind passes them in.
   */
  public ItemShimmerArticleBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline guidelineEnd,
      @Nullable Guideline guidelineShimmerEnd, @Nullable Guideline guidelineShimmerStart,
      @Nullable Guideline guidelineStart, @NonNull View shimmerDate, @NonNull View shimmerFrom,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument, so it is the root of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static ItemShimmerArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are built from it;
    // attachment is left false here and done separately below.
    View root = inflater.inflate(AppResources.layout.item_shimmer_article, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerArticleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every missing required view: a break jumps
    // straight to the exception code after the block, with id still holding the id of the view
    // that was not found.
    missingId: {
      // These four lookups do not touch id and never break, so a missing guideline is never the
      // one reported.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, AppResources.id.guidelineEnd);
      Guideline guidelineShimmerEnd = ViewBindings.findChildViewById(rootView, AppResources.id.guidelineShimmerEnd);
      Guideline guidelineShimmerStart = ViewBindings.findChildViewById(rootView, AppResources.id.guidelineShimmerStart);
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, AppResources.id.guidelineStart);
      // id is set before each lookup so that it names this view if the lookup returns null and the
      // break below runs.
      id = AppResources.id.shimmerDate;
      View shimmerDate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDate == null) {
        // Checks run in this order and stop at the first failure; if both shimmerFrom and
        // shimmerTitle were missing, only shimmerFrom would be named in the message.
        break missingId;
      }

      id = AppResources.id.shimmerFrom;
      View shimmerFrom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrom == null) {
        break missingId;
      }

      id = AppResources.id.shimmerGalleryPhoto;
      ImageView shimmerGalleryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGalleryPhoto == null) {
        break missingId;
      }

      id = AppResources.id.shimmerGallerySubTitle;
      View shimmerGallerySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGallerySubTitle == null) {
        break missingId;
      }

      id = AppResources.id.shimmerGalleryTitle;
      View shimmerGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGalleryTitle == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine;
      View shimmerLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine10;
      View shimmerLine10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine10 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine2;
      View shimmerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine2 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine3;
      View shimmerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine3 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine4;
      View shimmerLine4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine4 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine5;
      View shimmerLine5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine5 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine6;
      View shimmerLine6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine6 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine7;
      View shimmerLine7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine7 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine8;
      View shimmerLine8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine8 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLine9;
      View shimmerLine9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine9 == null) {
        break missingId;
      }

      id = AppResources.id.shimmerSubTitle;
      View shimmerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubTitle == null) {
        break missingId;
      }

      id = AppResources.id.shimmerTitle;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen required lookups succeeded; the cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new ItemShimmerArticleBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineShimmerEnd, guidelineShimmerStart, guidelineStart, shimmerDate, shimmerFrom,
          shimmerGalleryPhoto, shimmerGallerySubTitle, shimmerGalleryTitle, shimmerLine,
          shimmerLine10, shimmerLine2, shimmerLine3, shimmerLine4, shimmerLine5, shimmerLine6,
          shimmerLine7, shimmerLine8, shimmerLine9, shimmerSubTitle, shimmerTitle);
    }
    // Turns the id of the first missing view into its full resource name for the message; the same
    // text is also the name of this local, which is distinct from the block label above.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing required views are reported as a NullPointerException, thrown from bind and from
    // both inflate methods, which call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
