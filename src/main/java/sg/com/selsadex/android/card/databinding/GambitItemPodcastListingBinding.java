/*
 * Holds typed references to the gambit_item_podcast_listing layout: seven child views inside a
 * ConstraintLayout root. They are close and play image buttons, a play-next AppCompatButton, a
 * poster image, and date-time, episode and title texts. inflate creates the layout unattached,
 * adds it to a parent on request, and calls bind. bind resolves the children by id one after
 * another and builds the holder only once all seven are found. Otherwise it throws with the name
 * of the first missing id.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitItemPodcastListingBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the inflated view cast to ConstraintLayout once every child
   * lookup has succeeded.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageButton buttonPodcastItemClose;

  @NonNull
  public final GambitImageButton buttonPodcastItemPlay;

  /**
   * Unlike the two other buttons, this one is typed as a plain AppCompatButton. The view in the
   * layout with this id must be compatible with that type for the lookup to succeed.
   */
  @NonNull
  public final AppCompatButton buttonPodcastItemPlayNext;

  @NonNull
  public final GambitImageView imagePodcastItemPoster;

  @NonNull
  public final GambitTextView textViewPodcastItemDateTime;

  @NonNull
  public final GambitTextView textViewPodcastItemEps;

  @NonNull
  public final GambitTextView textViewPodcastItemTitle;

  public GambitItemPodcastListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitImageButton buttonPodcastItemClose,
      @NonNull GambitImageButton buttonPodcastItemPlay,
      @NonNull AppCompatButton buttonPodcastItemPlayNext,
      @NonNull GambitImageView imagePodcastItemPoster,
      @NonNull GambitTextView textViewPodcastItemDateTime,
      @NonNull GambitTextView textViewPodcastItemEps, @NonNull GambitTextView textViewPodcastItemTitle) {
    this.rootView = rootView;
    this.buttonPodcastItemClose = buttonPodcastItemClose;
    this.buttonPodcastItemPlay = buttonPodcastItemPlay;
    this.buttonPodcastItemPlayNext = buttonPodcastItemPlayNext;
    this.imagePodcastItemPoster = imagePodcastItemPoster;
    this.textViewPodcastItemDateTime = textViewPodcastItemDateTime;
    this.textViewPodcastItemEps = textViewPodcastItemEps;
    this.textViewPodcastItemTitle = textViewPodcastItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitItemPodcastListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitItemPodcastListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the inflated root is returned, while the
    // parent still provides layout parameters.
    View root = inflater.inflate(CardResources.layout.gambit_item_podcast_listing, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, because addView is
    // invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitItemPodcastListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // The seven lookups run in the order the fields are declared. For example, if both
    // imagePodcastItemPoster and textViewPodcastItemTitle are missing, the message names
    // imagePodcastItemPoster, because id is left at the first failed lookup.
    missingId: {
      id = CardResources.id.buttonPodcastItemClose;
      GambitImageButton buttonPodcastItemClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonPodcastItemClose == null) {
        break missingId;
      }

      id = CardResources.id.buttonPodcastItemPlay;
      GambitImageButton buttonPodcastItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPodcastItemPlay == null) {
        break missingId;
      }

      id = CardResources.id.buttonPodcastItemPlayNext;
      AppCompatButton buttonPodcastItemPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonPodcastItemPlayNext == null) {
        break missingId;
      }

      id = CardResources.id.imagePodcastItemPoster;
      GambitImageView imagePodcastItemPoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePodcastItemPoster == null) {
        break missingId;
      }

      id = CardResources.id.textViewPodcastItemDateTime;
      GambitTextView textViewPodcastItemDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPodcastItemDateTime == null) {
        break missingId;
      }

      id = CardResources.id.textViewPodcastItemEps;
      GambitTextView textViewPodcastItemEps = ViewBindings.findChildViewById(rootView, id);
      if (textViewPodcastItemEps == null) {
        break missingId;
      }

      id = CardResources.id.textViewPodcastItemTitle;
      GambitTextView textViewPodcastItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPodcastItemTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, so missing children are
      // reported before a wrong root type.
      return new GambitItemPodcastListingBinding((ConstraintLayout) rootView,
          buttonPodcastItemClose, buttonPodcastItemPlay, buttonPodcastItemPlayNext,
          imagePodcastItemPoster, textViewPodcastItemDateTime, textViewPodcastItemEps,
          textViewPodcastItemTitle);
    }
    // The message uses the resource's full name instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
