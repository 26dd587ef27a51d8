/*
 * Builds a typed holder for the small featured card's child views, so callers reach each view
 * through a field instead of looking it up by ID each time. inflate adds the card layout's views
 * into the given parent and then passes that parent to bind, so the parent itself becomes the
 * root. bind resolves all seventeen required views by ID in a fixed order. It either passes every
 * one to the constructor or throws on the first one that is absent. Instances hold no other state,
 * and every field is final and set once.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

/**
 * Implements ViewBinding so generic code can reach the root view through getRoot without knowing
 * which card it holds.
 */
public final class GambitCardFeaturedSmallZbBinding implements ViewBinding {
  /**
   * Whatever view was given to bind; after inflate this is the caller's parent container, not a
   * view created from the layout. Unlike the other fields, it carries no non-null annotation.
   */
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GambitImageButton btnBookmark;

  @NonNull
  public final GambitImageButton btnShare;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final GambitImageButton imageButtonGallery;

  @NonNull
  public final GambitImageButton imageButtonInteractive;

  @NonNull
  public final GambitImageButton imageButtonPlay;

  @NonNull
  public final GambitImageButton imageButtonPodcast;

  @NonNull
  public final GambitImageView imageView;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineTop;

  @NonNull
  public final GambitTextView textSection;

  @NonNull
  public final GambitTextView textViewHeadline;

  @NonNull
  public final GambitTextView txtDate;

  @NonNull
  public final GambitTextView txtPremium;

  /**
   * Stores the views as given, with no checks. bind is the path that guarantees none is null, so a
   * direct call shifts that duty to the caller.
   */
  public GambitCardFeaturedSmallZbBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull GambitImageButton btnBookmark, @NonNull GambitImageButton btnShare,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull GambitImageButton imageButtonGallery,
      @NonNull GambitImageButton imageButtonInteractive, @NonNull GambitImageButton imageButtonPlay,
      @NonNull GambitImageButton imageButtonPodcast, @NonNull GambitImageView imageView,
      @NonNull View lineEnd, @NonNull View lineTop, @NonNull GambitTextView textSection,
      @NonNull GambitTextView textViewHeadline, @NonNull GambitTextView txtDate,
      @NonNull GambitTextView txtPremium) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonGallery = imageButtonGallery;
    this.imageButtonInteractive = imageButtonInteractive;
    this.imageButtonPlay = imageButtonPlay;
    this.imageButtonPodcast = imageButtonPodcast;
    this.imageView = imageView;
    this.lineEnd = lineEnd;
    this.lineTop = lineTop;
    this.textSection = textSection;
    this.textViewHeadline = textViewHeadline;
    this.txtDate = txtDate;
    this.txtPremium = txtPremium;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged; after inflate this is the caller's parent, which is
    // already in the view tree.
    return rootView;
  }

  @NonNull
  public static GambitCardFeaturedSmallZbBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, while the success path
    // returns from inside. Code after the block therefore runs only when a view is missing. The
    // lookups run in declaration order, and that order decides which ID is reported. If btnShare
    // and txtDate are both absent, the search stops at btnShare and only that name appears in the
    // message.
    missingId: {
      id = CardResources.id.barrier;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // ID, which is what each null check below relies on.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = CardResources.id.btnBookmark;
      GambitImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = CardResources.id.btnShare;
      GambitImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = CardResources.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = CardResources.id.imageButtonGallery;
      GambitImageButton imageButtonGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGallery == null) {
        break missingId;
      }

      id = CardResources.id.imageButtonInteractive;
      GambitImageButton imageButtonInteractive = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonInteractive == null) {
        break missingId;
      }

      id = CardResources.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = CardResources.id.imageButtonPodcast;
      GambitImageButton imageButtonPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPodcast == null) {
        break missingId;
      }

      id = CardResources.id.imageView;
      GambitImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = CardResources.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = CardResources.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = CardResources.id.textSection;
      GambitTextView textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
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

      id = CardResources.id.txtPremium;
      GambitTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so every argument is non-null. The
      // arguments must match the constructor's parameter order, since several share a type and a
      // swap would still compile.
      return new GambitCardFeaturedSmallZbBinding(rootView, barrier, btnBookmark, btnShare,
          guidelineBottom, guidelineEnd, guidelineStart, imageButtonGallery,
          imageButtonInteractive, imageButtonPlay, imageButtonPodcast, imageView, lineEnd, lineTop,
          textSection, textViewHeadline, txtDate, txtPremium);
    }
    // Turns the integer held in id into its resource name for the message. id is assigned before
    // every break, so it names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and a layout without one of these
    // IDs fails as soon as bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GambitCardFeaturedSmallZbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail at once with the message "parent" instead of reaching bind with null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept, because bind then searches parent for the IDs.
    inflater.inflate(CardResources.layout.gambit_card_featured_small_zb, parent);
    // bind searches all of parent's children, so a view with a matching ID that parent already
    // held before this call can be found in place of the newly inflated one.
    return bind(parent);
  }
}
