/*
 * Holds typed references to the seventeen child views of the gambit_card_regular_article_zb
 * layout. inflate adds the layout's views straight into a required parent and binds that parent,
 * so the caller's parent becomes rootView. bind can also be called on any view that already
 * contains these children. Lookups run in a fixed order, and the first missing ID stops binding
 * with a NullPointerException that names it. The constructor only stores references, so bind is
 * the step that ensures every field is non-null.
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

public final class GambitCardRegularArticleZbBinding implements ViewBinding {
  /**
   * Typed as a plain View because after inflate it is the caller's parent rather than a view
   * defined by this layout.
   */
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Barrier helper positions against the views it references and draws nothing,
   * yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GambitImageButton btnBookmark;

  @NonNull
  public final GambitImageButton btnShare;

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
  public final View imageFrame;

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
   * Performs no checks; pass only views that bind has resolved, or the NonNull contract on the
   * fields no longer holds.
   */
  public GambitCardRegularArticleZbBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull GambitImageButton btnBookmark, @NonNull GambitImageButton btnShare,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull GambitImageButton imageButtonGallery,
      @NonNull GambitImageButton imageButtonInteractive,
      @NonNull GambitImageButton imageButtonPlay, @NonNull GambitImageButton imageButtonPodcast,
      @NonNull View imageFrame, @NonNull GambitImageView imageView, @NonNull View lineEnd,
      @NonNull View lineTop, @NonNull GambitTextView textSection,
      @NonNull GambitTextView textViewHeadline, @NonNull GambitTextView txtDate,
      @NonNull GambitTextView txtPremium) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonGallery = imageButtonGallery;
    this.imageButtonInteractive = imageButtonInteractive;
    this.imageButtonPlay = imageButtonPlay;
    this.imageButtonPodcast = imageButtonPodcast;
    this.imageFrame = imageFrame;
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
    return rootView;
  }

  /**
   * There is no parentless overload: the views must be inflated into a parent, and that parent is
   * what gets bound.
   */
  @NonNull
  public static GambitCardRegularArticleZbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not enforced at run time, so this check rejects a null parent, naming the
    // parameter, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the result to parent, so its return value is ignored and
    // parent is searched instead.
    inflater.inflate(CardResources.layout.gambit_card_regular_article_zb, parent);
    // Any views parent held before inflation also fall within the search.
    return bind(parent);
  }

  /**
   * rootView need not be any particular layout class. If it is not a ViewGroup, the first lookup
   * returns null and barrier is reported as missing.
   */
  @NonNull
  public static GambitCardRegularArticleZbBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the failing resource. Example: if
    // imageFrame is absent, the nine lookups before it succeed, id holds
    // CardResources.id.imageFrame, and the exception names that resource.
    missingId: {
      id = CardResources.id.barrier;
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

      id = CardResources.id.imageFrame;
      View imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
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

      // Reached only when all seventeen lookups found a view. The argument order must match the
      // constructor's parameter order, because neighbours such as guidelineEnd and guidelineStart
      // share a type and a swap would still compile.
      return new GambitCardRegularArticleZbBinding(rootView, barrier, btnBookmark, btnShare,
          guidelineEnd, guidelineStart, imageButtonGallery, imageButtonInteractive, imageButtonPlay,
          imageButtonPodcast, imageFrame, imageView, lineEnd, lineTop, textSection,
          textViewHeadline, txtDate, txtPremium);
    }
    // Resolves the failing ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a layout-specific exception, when the layout lacks
    // one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
