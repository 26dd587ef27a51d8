/*
 * Wraps the inflated activity_article_detail layout and holds typed references to its app bar,
 * view pager, buttons, Compose hosts and included sub-layouts. inflate builds the views and bind
 * resolves them. bind checks twelve children by id in a fixed order and throws, naming the first
 * one it cannot find. The three included layouts, bottomSheetFontAppearance,
 * layoutTextToSpeechSpeedControl and toolbarDetails, are each wrapped in their own binding class.
 * getRoot returns the layout's CoordinatorLayout root.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;
import sg.com.selsadex.app.views.details.ArticleDetailViewPager;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final ConstraintLayout articleDetailPlayerHostFragment;

  @NonNull
  public final ArticleDetailViewPager articleViewPager;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * The font-appearance sheet is an included layout, so this field holds its binding rather than a
   * plain view.
   */
  @NonNull
  public final BottomSheetFontAppearanceBinding bottomSheetFontAppearance;

  @NonNull
  public final AppCompatTextView btnHome;

  @NonNull
  public final AppCompatTextView btnShare;

  /**
   * dialogComposeView and giftArticleComposeView are ComposeView hosts, so their content is
   * supplied as Compose content rather than inflated XML.
   */
  @NonNull
  public final ComposeView dialogComposeView;

  /**
   * Typed as a plain View because no subclass is needed for it here.
   */
  @NonNull
  public final View dimBackground;

  @NonNull
  public final ComposeView giftArticleComposeView;

  /**
   * The text-to-speech speed control is an included layout, held through its own binding.
   */
  @NonNull
  public final LayoutArticleTtsSpeedBinding layoutTextToSpeechSpeedControl;

  @NonNull
  public final ToolbarDetailsBinding toolbarDetails;

  public final CoordinatorLayout rootView;

  public ActivityArticleDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar,
      @NonNull ConstraintLayout articleDetailPlayerHostFragment,
      @NonNull ArticleDetailViewPager articleViewPager, @NonNull ConstraintLayout bottomLayout,
      @NonNull BottomSheetFontAppearanceBinding bottomSheetFontAppearance,
      @NonNull AppCompatTextView btnHome, @NonNull AppCompatTextView btnShare,
      @NonNull ComposeView dialogComposeView, @NonNull View dimBackground,
      @NonNull ComposeView giftArticleComposeView,
      @NonNull LayoutArticleTtsSpeedBinding layoutTextToSpeechSpeedControl,
      @NonNull ToolbarDetailsBinding toolbarDetails) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.articleDetailPlayerHostFragment = articleDetailPlayerHostFragment;
    this.articleViewPager = articleViewPager;
    this.bottomLayout = bottomLayout;
    this.bottomSheetFontAppearance = bottomSheetFontAppearance;
    this.btnHome = btnHome;
    this.btnShare = btnShare;
    this.dialogComposeView = dialogComposeView;
    this.dimBackground = dimBackground;
    this.giftArticleComposeView = giftArticleComposeView;
    this.layoutTextToSpeechSpeedControl = layoutTextToSpeechSpeedControl;
    this.toolbarDetails = toolbarDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by hand when attachToParent
    // is true, and the one-argument inflate never reaches addView.
    View root = inflater.inflate(AppResources.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the child currently being looked up, so a break leaves it naming the view
    // that was missing.
    missingId: {
      id = AppResources.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.articleDetailPlayerHostFragment;
      ConstraintLayout articleDetailPlayerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailPlayerHostFragment == null) {
        break missingId;
      }

      id = AppResources.id.articleViewPager;
      ArticleDetailViewPager articleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (articleViewPager == null) {
        break missingId;
      }

      id = AppResources.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = AppResources.id.bottomSheetFontAppearance;
      // Found as a plain View, then wrapped below; the nested bind checks the views inside the
      // included layout.
      View bottomSheetFontAppearance = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFontAppearance == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required children, this nested bind throws
      // before the remaining children here are checked.
      BottomSheetFontAppearanceBinding binding_bottomSheetFontAppearance = BottomSheetFontAppearanceBinding.bind(bottomSheetFontAppearance);

      id = AppResources.id.btnHome;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = AppResources.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = AppResources.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      id = AppResources.id.dimBackground;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = AppResources.id.giftArticleComposeView;
      ComposeView giftArticleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (giftArticleComposeView == null) {
        break missingId;
      }

      id = AppResources.id.layoutTextToSpeechSpeedControl;
      // Found as a plain View and wrapped below in LayoutArticleTtsSpeedBinding, which checks its
      // own inner views.
      View layoutTextToSpeechSpeedControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextToSpeechSpeedControl == null) {
        break missingId;
      }
      LayoutArticleTtsSpeedBinding binding_layoutTextToSpeechSpeedControl = LayoutArticleTtsSpeedBinding.bind(layoutTextToSpeechSpeedControl);

      id = AppResources.id.toolbarDetails;
      View toolbarDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetails == null) {
        break missingId;
      }
      // The included details toolbar is wrapped last, after every plain child has been found.
      ToolbarDetailsBinding binding_toolbarDetails = ToolbarDetailsBinding.bind(toolbarDetails);

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityArticleDetailBinding((CoordinatorLayout) rootView, appBar,
          articleDetailPlayerHostFragment, articleViewPager, bottomLayout,
          binding_bottomSheetFontAppearance, btnHome, btnShare, dialogComposeView, dimBackground,
          giftArticleComposeView, binding_layoutTextToSpeechSpeedControl, binding_toolbarDetails);
    }
    // Only the first missing child is reported; later ones are not checked once one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
