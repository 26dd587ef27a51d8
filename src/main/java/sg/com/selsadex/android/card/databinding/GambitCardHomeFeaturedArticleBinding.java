/*
 * Builds a typed holder for the home featured-article card's thirteen child views. inflate adds
 * the layout's views into the caller's parent and binds that parent, so the parent becomes the
 * root that getRoot reports. bind looks up every view by ID in a fixed order and throws, naming
 * the first absent one, if any is missing. Unlike in the wide card's binding, the bullet-point
 * list here is required.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardHomeFeaturedArticleBinding implements ViewBinding {
  /**
   * The view given to bind, which after inflate is the caller's parent. Unlike the other fields,
   * it has no non-null annotation.
   */
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final GambitImageButton imageButtonPlay;

  @NonNull
  public final GambitImageView imageViewArticleHeadline;

  @NonNull
  public final GambitImageView imageViewVideoHeadline;

  /**
   * Required in this card, so bind fails outright if the layout lacks it rather than leaving the
   * field null.
   */
  @NonNull
  public final RecyclerView recyclerViewBulletPoints;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextView textViewCaption;

  @NonNull
  public final GambitTextView textViewCategory;

  @NonNull
  public final GambitTextView textViewDuration;

  @NonNull
  public final GambitTextView textViewHeadline;

  @NonNull
  public final GambitTextView txtDate;

  /**
   * Takes the views in bind's lookup order. Nothing here checks for null, so a direct call must
   * supply real views.
   */
  public GambitCardHomeFeaturedArticleBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull GambitImageButton imageButtonPlay, @NonNull GambitImageView imageViewArticleHeadline,
      @NonNull GambitImageView imageViewVideoHeadline,
      @NonNull RecyclerView recyclerViewBulletPoints,
      @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextView textViewCaption, @NonNull GambitTextView textViewCategory,
      @NonNull GambitTextView textViewDuration, @NonNull GambitTextView textViewHeadline,
      @NonNull GambitTextView txtDate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonPlay = imageButtonPlay;
    this.imageViewArticleHeadline = imageViewArticleHeadline;
    this.imageViewVideoHeadline = imageViewVideoHeadline;
    this.recyclerViewBulletPoints = recyclerViewBulletPoints;
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewCaption = textViewCaption;
    this.textViewCategory = textViewCategory;
    this.textViewDuration = textViewDuration;
    this.textViewHeadline = textViewHeadline;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's own container, already in the view tree.
    return rootView;
  }

  @NonNull
  public static GambitCardHomeFeaturedArticleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks to the throw after this block; only the return inside the block
    // avoids that path. For example, with barrier present but imageButtonPlay missing, id holds
    // imageButtonPlay's ID at the break, and that name goes into the message.
    missingId: {
      id = CardResources.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = CardResources.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = CardResources.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = CardResources.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = CardResources.id.imageViewArticleHeadline;
      GambitImageView imageViewArticleHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArticleHeadline == null) {
        break missingId;
      }

      id = CardResources.id.imageViewVideoHeadline;
      GambitImageView imageViewVideoHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoHeadline == null) {
        break missingId;
      }

      id = CardResources.id.recyclerViewBulletPoints;
      // The generic lookup takes its type from the assignment, so a view of another class under
      // this ID throws ClassCastException here rather than returning null.
      RecyclerView recyclerViewBulletPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBulletPoints == null) {
        break missingId;
      }

      id = CardResources.id.textViewBrandedSponsoredContent;
      GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandedSponsoredContent == null) {
        break missingId;
      }

      id = CardResources.id.textViewCaption;
      GambitTextView textViewCaption = ViewBindings.findChildViewById(rootView, id);
      if (textViewCaption == null) {
        break missingId;
      }

      id = CardResources.id.textViewCategory;
      GambitTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = CardResources.id.textViewDuration;
      GambitTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = CardResources.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = CardResources.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The arguments must follow the
      // constructor's order, since many share the GambitTextView type and a swap would still
      // compile.
      return new GambitCardHomeFeaturedArticleBinding(rootView, barrier, guidelineEnd,
          guidelineStart, imageButtonPlay, imageViewArticleHeadline, imageViewVideoHeadline,
          recyclerViewBulletPoints, textViewBrandedSponsoredContent, textViewCaption,
          textViewCategory, textViewDuration, textViewHeadline, txtDate);
    }
    // Converts the numeric ID of the failed lookup into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GambitCardHomeFeaturedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the annotation is not enforced at run time; without it, a null
    // parent would be passed on to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. The returned view is not kept,
    // because bind searches parent directly.
    inflater.inflate(CardResources.layout.gambit_card_home_featured_article, parent);
    // The search covers all of parent's children, so every ID listed in bind must exist under
    // parent once the layout has been added.
    return bind(parent);
  }
}
