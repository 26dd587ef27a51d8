/*
 * Holds typed references to the views of the gambit_card_podcast layout, including a nested
 * binding for the podcast actions container. inflate adds the layout's views straight into the
 * supplied parent and then binds that parent, so the parent becomes rootView and getRoot returns
 * it. bind looks up each child in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. The layoutContainer view is wrapped by
 * GambitContainerPodcastActionsBinding.bind before the remaining lookups continue. Because
 * rootView is a plain View, bind accepts any view that contains these children.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardPodcastBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from this layout, which is why
   * the type is a plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrierDescription;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final GambitImageButton imageButtonPlay;

  @NonNull
  public final GambitImageView imagePodcast;

  @NonNull
  public final ConstraintLayout layoutCategory;

  /**
   * A nested binding rather than a view, so callers reach the container's children through its
   * fields instead of looking them up again.
   */
  @NonNull
  public final GambitContainerPodcastActionsBinding layoutContainer;

  @NonNull
  public final View line;

  @NonNull
  public final View playingEffectBottom;

  @NonNull
  public final View playingEffectTop;

  @NonNull
  public final GambitTextView textViewCategory;

  @NonNull
  public final GambitTextView textViewDate;

  @NonNull
  public final GambitTextView textViewDescription;

  @NonNull
  public final GambitTextView textViewHeadline;

  @NonNull
  public final GambitTextView textViewReadTime;

  @NonNull
  public final GambitTextView textViewSeeAll;

  /**
   * Assigns references without checks; only bind, which inflate also uses, verifies that they are
   * present.
   */
  public GambitCardPodcastBinding(@NonNull View rootView, @NonNull Barrier barrierDescription,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull GambitImageButton imageButtonPlay, @NonNull GambitImageView imagePodcast,
      @NonNull ConstraintLayout layoutCategory,
      @NonNull GambitContainerPodcastActionsBinding layoutContainer, @NonNull View line,
      @NonNull View playingEffectBottom, @NonNull View playingEffectTop,
      @NonNull GambitTextView textViewCategory, @NonNull GambitTextView textViewDate,
      @NonNull GambitTextView textViewDescription, @NonNull GambitTextView textViewHeadline,
      @NonNull GambitTextView textViewReadTime, @NonNull GambitTextView textViewSeeAll) {
    this.rootView = rootView;
    this.barrierDescription = barrierDescription;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonPlay = imageButtonPlay;
    this.imagePodcast = imagePodcast;
    this.layoutCategory = layoutCategory;
    this.layoutContainer = layoutContainer;
    this.line = line;
    this.playingEffectBottom = playingEffectBottom;
    this.playingEffectTop = playingEffectTop;
    this.textViewCategory = textViewCategory;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewHeadline = textViewHeadline;
    this.textViewReadTime = textViewReadTime;
    this.textViewSeeAll = textViewSeeAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the inflated views are added into it and it then serves as the
   * binding's root.
   */
  @NonNull
  public static GambitCardPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation and is not enforced at run time, so this check rejects a null
    // parent, naming the parameter, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent; its return value is not needed
    // because bind searches parent itself.
    inflater.inflate(CardResources.layout.gambit_card_podcast, parent);
    // Because parent itself is searched, any views it held before inflation are inside the search
    // as well.
    return bind(parent);
  }

  /**
   * Resolves each child below rootView in the order listed. If rootView is not a ViewGroup,
   * findChildViewById returns null, and the first ID is then reported as missing.
   */
  @NonNull
  public static GambitCardPodcastBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here, leaving id at the failing resource. Example: if imagePodcast is
    // absent, the four lookups before it succeed and the exception names imagePodcast.
    missingId: {
      id = CardResources.id.barrierDescription;
      Barrier barrierDescription = ViewBindings.findChildViewById(rootView, id);
      if (barrierDescription == null) {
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

      id = CardResources.id.imagePodcast;
      GambitImageView imagePodcast = ViewBindings.findChildViewById(rootView, id);
      if (imagePodcast == null) {
        break missingId;
      }

      id = CardResources.id.layoutCategory;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = CardResources.id.layoutContainer;
      // Found as a plain View and then handed to GambitContainerPodcastActionsBinding so its inner
      // views are bound too; this raw View is not stored in any field.
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, and only its result, not the container
      // View, is passed to the constructor.
      GambitContainerPodcastActionsBinding binding_layoutContainer = GambitContainerPodcastActionsBinding.bind(layoutContainer);

      id = CardResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = CardResources.id.playingEffectBottom;
      View playingEffectBottom = ViewBindings.findChildViewById(rootView, id);
      if (playingEffectBottom == null) {
        break missingId;
      }

      id = CardResources.id.playingEffectTop;
      View playingEffectTop = ViewBindings.findChildViewById(rootView, id);
      if (playingEffectTop == null) {
        break missingId;
      }

      id = CardResources.id.textViewCategory;
      GambitTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = CardResources.id.textViewDate;
      GambitTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = CardResources.id.textViewDescription;
      GambitTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = CardResources.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = CardResources.id.textViewReadTime;
      GambitTextView textViewReadTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadTime == null) {
        break missingId;
      }

      id = CardResources.id.textViewSeeAll;
      GambitTextView textViewSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeAll == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView is passed through uncast because
      // the field is a plain View.
      return new GambitCardPodcastBinding(rootView, barrierDescription, guidelineEnd,
          guidelineStart, imageButtonPlay, imagePodcast, layoutCategory, binding_layoutContainer,
          line, playingEffectBottom, playingEffectTop, textViewCategory, textViewDate,
          textViewDescription, textViewHeadline, textViewReadTime, textViewSeeAll);
    }
    // getResourceName turns the integer ID into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID appears, since the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
