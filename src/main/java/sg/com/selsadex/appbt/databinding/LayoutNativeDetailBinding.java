/*
 * Binds the views of the layout_native_detail layout so callers reach each child through a typed
 * final field instead of looking it up by ID. Either inflate method builds the view tree and
 * passes its root to bind. bind looks up every required child in a fixed order, hands each
 * included sub-layout to that layout's own binding class, and only then builds the instance
 * through the constructor. If any lookup returns null, bind stops at that point and throws, naming
 * the ID it was looking for, so an instance returned by bind or inflate has every field set.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import sg.com.selsadex.android.card.views.VideoCardView;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.appbt.R;
import sg.com.selsadex.appbt.views.details.fragments.ArticleDetailWebView;

/**
 * Holds references only and keeps no other state; each field is final, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class LayoutNativeDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsOverlay;

  @NonNull
  public final GambitImageView articleGallery;

  @NonNull
  public final VideoCardView articleGalleryVideo;

  @NonNull
  public final AppCompatTextView articleKicker;

  @NonNull
  public final AppCompatTextView articleSubTitle;

  @NonNull
  public final AppCompatTextView articleTitle;

  @NonNull
  public final RecyclerView attachmentsContainer;

  /**
   * Included sub-layouts such as this one are held as their own binding objects rather than as
   * views, so their children are reached through that binding's fields.
   */
  @NonNull
  public final LayoutAuthorBinding authorView;

  @NonNull
  public final Barrier barrierByline;

  @NonNull
  public final Barrier barrierExternal;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final LayoutDatetimeBinding datetimeView;

  @NonNull
  public final View gradient;

  @NonNull
  public final Guideline guidelineNativeEnd;

  @NonNull
  public final Guideline guidelineNativeStart;

  @NonNull
  public final FlexboxLayout keywordsLayout;

  @NonNull
  public final ConstraintLayout layoutArticleGallery;

  @NonNull
  public final LayoutExternalViewBinding layoutViewExternal;

  @NonNull
  public final ArticleDetailWebView nativeBody;

  @NonNull
  public final PremiumLabelBinding premiumLabel;

  @NonNull
  public final LayoutNativePremiumPromptBinding premiumPrompt;

  /**
   * A ConstraintLayout Group applies its visibility to the views whose IDs it references, so
   * changing this one's visibility shows or hides all of them together.
   */
  @NonNull
  public final Group premiumPromptGroup;

  @NonNull
  public final RecyclerView recyclerViewBulletPoints;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final AppCompatTextView sectionName;

  @NonNull
  public final FlexboxLayout storyThreadLayout;

  /**
   * Stores each argument as given without checking it; bind verifies that every view exists before
   * calling this.
   */
  public LayoutNativeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsOverlay, @NonNull GambitImageView articleGallery,
      @NonNull VideoCardView articleGalleryVideo, @NonNull AppCompatTextView articleKicker,
      @NonNull AppCompatTextView articleSubTitle, @NonNull AppCompatTextView articleTitle,
      @NonNull RecyclerView attachmentsContainer, @NonNull LayoutAuthorBinding authorView,
      @NonNull Barrier barrierByline, @NonNull Barrier barrierExternal,
      @NonNull AppCompatTextView caption, @NonNull LayoutDatetimeBinding datetimeView,
      @NonNull View gradient, @NonNull Guideline guidelineNativeEnd,
      @NonNull Guideline guidelineNativeStart, @NonNull FlexboxLayout keywordsLayout,
      @NonNull ConstraintLayout layoutArticleGallery,
      @NonNull LayoutExternalViewBinding layoutViewExternal,
      @NonNull ArticleDetailWebView nativeBody, @NonNull PremiumLabelBinding premiumLabel,
      @NonNull LayoutNativePremiumPromptBinding premiumPrompt, @NonNull Group premiumPromptGroup,
      @NonNull RecyclerView recyclerViewBulletPoints, @NonNull RecyclerView recyclerViewGallery,
      @NonNull AppCompatTextView sectionName, @NonNull FlexboxLayout storyThreadLayout) {
    this.rootView = rootView;
    this.adsOverlay = adsOverlay;
    this.articleGallery = articleGallery;
    this.articleGalleryVideo = articleGalleryVideo;
    this.articleKicker = articleKicker;
    this.articleSubTitle = articleSubTitle;
    this.articleTitle = articleTitle;
    this.attachmentsContainer = attachmentsContainer;
    this.authorView = authorView;
    this.barrierByline = barrierByline;
    this.barrierExternal = barrierExternal;
    this.caption = caption;
    this.datetimeView = datetimeView;
    this.gradient = gradient;
    this.guidelineNativeEnd = guidelineNativeEnd;
    this.guidelineNativeStart = guidelineNativeStart;
    this.keywordsLayout = keywordsLayout;
    this.layoutArticleGallery = layoutArticleGallery;
    this.layoutViewExternal = layoutViewExternal;
    this.nativeBody = nativeBody;
    this.premiumLabel = premiumLabel;
    this.premiumPrompt = premiumPrompt;
    this.premiumPromptGroup = premiumPromptGroup;
    this.recyclerViewBulletPoints = recyclerViewBulletPoints;
    this.recyclerViewGallery = recyclerViewGallery;
    this.sectionName = sectionName;
    this.storyThreadLayout = storyThreadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is always
    // left to the step below, so the root returned here is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.layout_native_detail, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutNativeDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when the block is left early, it holds the ID of the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return at its end and
    // falling through to the throw. Lookups run in field order, so only the first missing ID is
    // reported: if both articleTitle and sectionName are absent, the message names articleTitle.
    missingId: {
      id = R.id.adsOverlay;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the ID. The result is assigned to the declared type, so a view
      // of another class with this ID fails with ClassCastException rather than the missing-view
      // error.
      LinearLayout adsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (adsOverlay == null) {
        break missingId;
      }

      id = R.id.articleGallery;
      GambitImageView articleGallery = ViewBindings.findChildViewById(rootView, id);
      if (articleGallery == null) {
        break missingId;
      }

      id = R.id.articleGalleryVideo;
      VideoCardView articleGalleryVideo = ViewBindings.findChildViewById(rootView, id);
      if (articleGalleryVideo == null) {
        break missingId;
      }

      id = R.id.articleKicker;
      AppCompatTextView articleKicker = ViewBindings.findChildViewById(rootView, id);
      if (articleKicker == null) {
        break missingId;
      }

      id = R.id.articleSubTitle;
      AppCompatTextView articleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTitle == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      AppCompatTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      RecyclerView attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.authorView;
      // Included layouts are looked up as plain View, since only their ID in this layout matters
      // here; their contents are checked by the nested bind call that follows.
      View authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }
      LayoutAuthorBinding binding_authorView = LayoutAuthorBinding.bind(authorView);

      id = R.id.barrierByline;
      // Barrier and Guideline are ConstraintLayout helpers that position other views but draw
      // nothing; they are still required here, so removing one from the layout breaks binding.
      Barrier barrierByline = ViewBindings.findChildViewById(rootView, id);
      if (barrierByline == null) {
        break missingId;
      }

      id = R.id.barrierExternal;
      Barrier barrierExternal = ViewBindings.findChildViewById(rootView, id);
      if (barrierExternal == null) {
        break missingId;
      }

      // This ID and the one for nativeBody are read from com.zb.sph.zaobaosingapore.R rather than
      // sg.com.selsadex.appbt.R. If the view in the layout carries a different ID value, this lookup
      // fails and bind throws.
      id = com.zb.sph.zaobaosingapore.R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.datetimeView;
      View datetimeView = ViewBindings.findChildViewById(rootView, id);
      if (datetimeView == null) {
        break missingId;
      }
      LayoutDatetimeBinding binding_datetimeView = LayoutDatetimeBinding.bind(datetimeView);

      id = R.id.gradient;
      // Looked up as a plain View, so a view of any class with this ID satisfies it.
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.guidelineNativeEnd;
      Guideline guidelineNativeEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNativeEnd == null) {
        break missingId;
      }

      id = R.id.guidelineNativeStart;
      Guideline guidelineNativeStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNativeStart == null) {
        break missingId;
      }

      id = R.id.keywordsLayout;
      FlexboxLayout keywordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordsLayout == null) {
        break missingId;
      }

      id = R.id.layoutArticleGallery;
      ConstraintLayout layoutArticleGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleGallery == null) {
        break missingId;
      }

      id = R.id.layoutViewExternal;
      View layoutViewExternal = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewExternal == null) {
        break missingId;
      }
      LayoutExternalViewBinding binding_layoutViewExternal = LayoutExternalViewBinding.bind(layoutViewExternal);

      id = com.zb.sph.zaobaosingapore.R.id.nativeBody;
      ArticleDetailWebView nativeBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeBody == null) {
        break missingId;
      }

      id = R.id.premiumLabel;
      View premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }
      PremiumLabelBinding binding_premiumLabel = PremiumLabelBinding.bind(premiumLabel);

      id = R.id.premiumPrompt;
      View premiumPrompt = ViewBindings.findChildViewById(rootView, id);
      if (premiumPrompt == null) {
        break missingId;
      }
      // LayoutNativePremiumPromptBinding.bind checks its own nine children and casts this view to
      // ConstraintLayout, so a failure there throws with one of its IDs, not premiumPrompt.
      LayoutNativePremiumPromptBinding binding_premiumPrompt = LayoutNativePremiumPromptBinding.bind(premiumPrompt);

      id = R.id.premiumPromptGroup;
      Group premiumPromptGroup = ViewBindings.findChildViewById(rootView, id);
      if (premiumPromptGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewBulletPoints;
      RecyclerView recyclerViewBulletPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBulletPoints == null) {
        break missingId;
      }

      id = R.id.recyclerViewGallery;
      RecyclerView recyclerViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = R.id.sectionName;
      AppCompatTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.storyThreadLayout;
      FlexboxLayout storyThreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyThreadLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast is the last check and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNativeDetailBinding((ConstraintLayout) rootView, adsOverlay,
          articleGallery, articleGalleryVideo, articleKicker, articleSubTitle, articleTitle,
          attachmentsContainer, binding_authorView, barrierByline, barrierExternal, caption,
          binding_datetimeView, gradient, guidelineNativeEnd, guidelineNativeStart, keywordsLayout,
          layoutArticleGallery, binding_layoutViewExternal, nativeBody, binding_premiumLabel,
          binding_premiumPrompt, premiumPromptGroup, recyclerViewBulletPoints, recyclerViewGallery,
          sectionName, storyThreadLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever required view is absent, so callers see the same
    // error type for every missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
