/*
 * Holds direct references to the views of the featured-article card so callers can reach them
 * without repeated lookups. inflate expands the layout into a caller-supplied parent and then
 * hands that same parent to bind, so the parent becomes the binding's root. bind resolves fourteen
 * child views by ID in a fixed order, and every one of them is required. It either returns a fully
 * populated instance or throws a NullPointerException naming the first ID it could not find. All
 * fields are final and are set only by the constructor.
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

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardFeaturedArticleBinding implements ViewBinding {
  /**
   * The view that bind received. After inflate this is the caller's parent rather than a view
   * created from the layout, so it may hold other children besides this card's.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierImage;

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

  public GambitCardFeaturedArticleBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierImage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull GambitImageButton imageButtonPlay,
      @NonNull GambitImageView imageViewArticleHeadline,
      @NonNull GambitImageView imageViewVideoHeadline,
      @NonNull RecyclerView recyclerViewBulletPoints,
      @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextView textViewCaption, @NonNull GambitTextView textViewCategory,
      @NonNull GambitTextView textViewDuration, @NonNull GambitTextView textViewHeadline,
      @NonNull GambitTextView txtDate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierImage = barrierImage;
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
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the new views to parent because the root is
   * non-null. There is no way to inflate detached here, and calling this twice on one parent adds
   * a second copy of the card.
   */
  @NonNull
  public static GambitCardFeaturedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null. This check makes a null parent fail immediately,
    // with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_featured_article, parent);
    // Binds parent instead of the inflater's result, because the lookups search beneath the view
    // they are given and the card's views now sit beneath parent.
    return bind(parent);
  }

  /**
   * Accepts any view that has all fourteen IDs beneath it. Each lookup's result is cast to the
   * declared type, so a view with a matching ID but a different class fails with
   * ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public static GambitCardFeaturedArticleBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so when control breaks out of the block it
    // still identifies the view that was missing.
    int id;
    // Success returns from inside this labelled block. Control can only fall out of it through a
    // break, which makes the code after the block a failure path.
    missingId: {
      // The order only affects the message. For example, if both barrier and txtDate are absent,
      // lookups stop at barrier and only that ID is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierImage;
      Barrier barrierImage = ViewBindings.findChildViewById(rootView, id);
      if (barrierImage == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = R.id.imageViewArticleHeadline;
      GambitImageView imageViewArticleHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArticleHeadline == null) {
        break missingId;
      }

      id = R.id.imageViewVideoHeadline;
      GambitImageView imageViewVideoHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoHeadline == null) {
        break missingId;
      }

      id = R.id.recyclerViewBulletPoints;
      RecyclerView recyclerViewBulletPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBulletPoints == null) {
        break missingId;
      }

      id = R.id.textViewBrandedSponsoredContent;
      GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandedSponsoredContent == null) {
        break missingId;
      }

      id = R.id.textViewCaption;
      GambitTextView textViewCaption = ViewBindings.findChildViewById(rootView, id);
      if (textViewCaption == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      GambitTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      GambitTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have found a view.
      return new GambitCardFeaturedArticleBinding(rootView, barrier, barrierImage, guidelineEnd,
          guidelineStart, imageButtonPlay, imageViewArticleHeadline, imageViewVideoHeadline,
          recyclerViewBulletPoints, textViewBrandedSponsoredContent, textViewCaption,
          textViewCategory, textViewDuration, textViewHeadline, txtDate);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
