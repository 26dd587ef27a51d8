/*
 * Holds references to the four required child views of the featured-opinion card. inflate attaches
 * the layout to the caller's parent and binds that parent, which becomes the root. bind looks up
 * the opinion card view, both guidelines and the headline image in that order, and throws a
 * NullPointerException naming the first missing ID.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.RegularOpinionCardView;
import sg.com.selsadex.android.card.views.components.GambitImageView;

public final class GambitCardFeaturedOpinionBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent group, which can contain views other than this
   * card's.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RegularOpinionCardView cardViewRegularOpinion;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final GambitImageView imageViewHeadline;

  public GambitCardFeaturedOpinionBinding(@NonNull View rootView,
      @NonNull RegularOpinionCardView cardViewRegularOpinion, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull GambitImageView imageViewHeadline) {
    this.rootView = rootView;
    this.cardViewRegularOpinion = cardViewRegularOpinion;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageViewHeadline = imageViewHeadline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardFeaturedOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater runs or anything is
    // attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_featured_opinion, parent);
    return bind(parent);
  }

  /**
   * id tracks the current lookup so the break path can report it. A view found under an ID but of
   * the wrong class fails the implicit cast with ClassCastException rather than with this method's
   * message.
   */
  @NonNull
  public static GambitCardFeaturedOpinionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup must find a RegularOpinionCardView here; a plain view with this ID passes the
      // null check but fails the cast.
      id = R.id.cardViewRegularOpinion;
      RegularOpinionCardView cardViewRegularOpinion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRegularOpinion == null) {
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

      id = R.id.imageViewHeadline;
      GambitImageView imageViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeadline == null) {
        break missingId;
      }

      return new GambitCardFeaturedOpinionBinding(rootView, cardViewRegularOpinion, guidelineEnd,
          guidelineStart, imageViewHeadline);
    }
    // The ID still in id is the one that failed; it is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
