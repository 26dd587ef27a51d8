/*
 * Holds typed references to the article detail screen, which has a CoordinatorLayout root. Most
 * fields are plain views: an app bar, a view pager, two ComposeViews, buttons and a dim overlay.
 * Three fields wrap included layouts in their own bindings: the font appearance bottom sheet, the
 * text-to-speech speed control and the details toolbar. inflate builds the tree from
 * R.layout.activity_article_detail and passes it to bind. bind checks thirteen IDs in a fixed
 * order and stops at the first missing one. The IDs come from several generated R classes, and
 * each is resolved by its resource name only when it is reported.
 */
package sg.com.selsadex.appbt.databinding;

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

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;
import sg.com.selsadex.app.views.details.ArticleDetailViewPager;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final ConstraintLayout articleDetailPlayerHostFragment;

  @NonNull
  public final ArticleDetailViewPager articleViewPager;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Three fields hold nested bindings rather than views: this one, layoutTextToSpeechSpeedControl
   * and toolbarDetails. Callers reach their children through those bindings.
   */
  @NonNull
  public final BottomSheetFontAppearanceBinding bottomSheetFontAppearance;

  @NonNull
  public final AppCompatTextView btnHome;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final ComposeView dialogComposeView;

  /**
   * Typed only as View because nothing beyond its presence is needed here; any view class in the
   * layout satisfies it.
   */
  @NonNull
  public final View dimBackground;

  @NonNull
  public final ComposeView giftArticleComposeView;

  @NonNull
  public final LayoutArticleTtsSpeedBinding layoutTextToSpeechSpeedControl;

  @NonNull
  public final ToolbarDetailsBinding toolbarDetails;

  public ActivityArticleDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull ConstraintLayout articleDetailPlayerHostFragment,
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
    // The single-argument form gives no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards. A null parent
    // combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The checks run in declaration order. Only the first missing view is reported even if several
    // are absent; for example, if both btnHome and toolbarDetails are missing, the exception names
    // btnHome.
    missingId: {
      // The R class used here differs from the one the later lookups mostly use; the ID is looked
      // up the same way as the rest.
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.articleDetailPlayerHostFragment;
      ConstraintLayout articleDetailPlayerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailPlayerHostFragment == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.articleViewPager;
      ArticleDetailViewPager articleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (articleViewPager == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.bottomSheetFontAppearance;
      // The included root is fetched as a plain View and checked for null before it is bound, so
      // the nested bind only ever sees a found view.
      View bottomSheetFontAppearance = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFontAppearance == null) {
        break missingId;
      }
      BottomSheetFontAppearanceBinding binding_bottomSheetFontAppearance = BottomSheetFontAppearanceBinding.bind(bottomSheetFontAppearance);

      id = sg.com.selsadex.appbt.R.id.btnHome;
      AppCompatTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // This ID is taken from yet another R class. getResourceName later resolves it through
      // rootView's resources like the others.
      id = sg.com.selsadex.composescreen.R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.dimBackground;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.giftArticleComposeView;
      ComposeView giftArticleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (giftArticleComposeView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.layoutTextToSpeechSpeedControl;
      View layoutTextToSpeechSpeedControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextToSpeechSpeedControl == null) {
        break missingId;
      }
      // The text-to-speech control is bound from its included root here. If any later lookup
      // fails, this binding is discarded along with the rest.
      LayoutArticleTtsSpeedBinding binding_layoutTextToSpeechSpeedControl = LayoutArticleTtsSpeedBinding.bind(layoutTextToSpeechSpeedControl);

      id = sg.com.selsadex.appbt.R.id.toolbarDetails;
      View toolbarDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetails == null) {
        break missingId;
      }
      // The last nested binding is built only after all earlier IDs have been found, so a failure
      // here leaves no partial object behind.
      ToolbarDetailsBinding binding_toolbarDetails = ToolbarDetailsBinding.bind(toolbarDetails);

      // The cast requires the layout root to be a CoordinatorLayout; another root type throws
      // ClassCastException before the constructor runs.
      return new ActivityArticleDetailBinding((CoordinatorLayout) rootView, appBar,
          articleDetailPlayerHostFragment, articleViewPager, bottomLayout,
          binding_bottomSheetFontAppearance, btnHome, btnShare, dialogComposeView, dimBackground,
          giftArticleComposeView, binding_layoutTextToSpeechSpeedControl, binding_toolbarDetails);
    }
    // Reached only through a break. id still holds the last ID tried, so the message names exactly
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
