/*
 * Binds the views of the podcast card layout to typed final fields so callers reach them without
 * repeated lookups. inflate adds the layout's views straight into the given parent and then hands
 * that parent to bind, so the parent itself becomes the binding's root. bind looks up each child
 * by its resource id in a fixed order and turns the container view into a nested actions binding.
 * It fails with a NullPointerException naming the first id it cannot find, and each field is set
 * once in the constructor and never reassigned.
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

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

/**
 * The view binding is a replacement of findViewById().
 * Instead of use this
 *
 * TextView textView = view.findViewById(R.id.test_view); 
 *
 * We can use this.
 *
 * GambitCardPodcastStBinding binding = GambitCardPodcastStBinding.bind(view);
 *      binding.playingEffectTop;
 */
public final class GambitCardPodcastStBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent rather than a newly created
   * view, and getRoot returns it.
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
   * Holds a nested binding for the container rather than the container view itself, so the
   * container's children are reached through this field's own fields.
   */
  @NonNull
  public final GambitContainerPodcastActionsStBinding layoutContainer;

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
   * Stores each reference as given without checking it; the presence checks live only in bind, so
   * code calling this constructor directly must supply the views itself.
   */
  public GambitCardPodcastStBinding(@NonNull View rootView, @NonNull Barrier barrierDescription,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull GambitImageButton imageButtonPlay, @NonNull GambitImageView imagePodcast,
      @NonNull ConstraintLayout layoutCategory,
      @NonNull GambitContainerPodcastActionsStBinding layoutContainer,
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

  @NonNull
  public static GambitCardPodcastStBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check makes a null parent fail
    // at once with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to the parent, which is why
    // the next line binds the parent and ignores the returned view.
    inflater.inflate(R.layout.gambit_card_podcast_st, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardPodcastStBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when a required view is absent the code after the
    // labelled block can name it in the error.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw; the
    // label and the later String may share a name because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      id = R.id.barrierDescription;
      Barrier barrierDescription = ViewBindings.findChildViewById(rootView, id);
      if (barrierDescription == null) {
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

      id = R.id.imagePodcast;
      GambitImageView imagePodcast = ViewBindings.findChildViewById(rootView, id);
      if (imagePodcast == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      // Looked up as a plain View and checked before being bound, so an absent container is
      // reported under its own id.
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if a later required view is missing
      // this nested binding is built and then discarded.
      GambitContainerPodcastActionsStBinding bindingLayoutContainer = GambitContainerPodcastActionsStBinding.bind(layoutContainer);

      id = R.id.playingEffectBottom;
      View playingEffectBottom = ViewBindings.findChildViewById(rootView, id);
      if (playingEffectBottom == null) {
        break missingId;
      }

      id = R.id.playingEffectTop;
      View playingEffectTop = ViewBindings.findChildViewById(rootView, id);
      if (playingEffectTop == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      GambitTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      GambitTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      GambitTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.textViewReadTime;
      GambitTextView textViewReadTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadTime == null) {
        break missingId;
      }

      id = R.id.textViewSeeAll;
      GambitTextView textViewSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeAll == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so every field annotated non-null
      // really holds one.
      return new GambitCardPodcastStBinding(rootView, barrierDescription, guidelineEnd,
          guidelineStart, imageButtonPlay, imagePodcast, layoutCategory, bindingLayoutContainer,
          playingEffectBottom, playingEffectTop, textViewCategory, textViewDate, textViewDescription,
          textViewHeadline, textViewReadTime, textViewSeeAll);
    }
    // For example, if the layout lacks textViewDate, id still holds R.id.textViewDate here and the
    // message ends with a fully qualified resource name ending in id/textViewDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
