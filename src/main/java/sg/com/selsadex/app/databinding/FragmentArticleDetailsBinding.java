/*
 * Binds the article details screen: inflate builds the fragment_article_details layout, and bind
 * locates thirteen child views by id and returns them with the root in one object. Three of those
 * children, errorMessage, nativeDetail and outbrainLayout, are included sub-layouts, so bind wraps
 * each in its own binding by calling that binding's bind on the found view. Lookups run in a fixed
 * order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SmartRefreshLayout;

public final class FragmentArticleDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout articleDetailsAdsLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NestedScrollView containerScrollView;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final ErrorContentNotDisplayedBinding errorMessage;

  @NonNull
  public final LayoutNativeDetailBinding nativeDetail;

  @NonNull
  public final ConstraintLayout nestedScrollContent;

  @NonNull
  public final ComposeView networkError;

  @NonNull
  public final LayoutOutbrainBinding outbrainLayout;

  @NonNull
  public final ComposeView recommendedProductsComposeView;

  @NonNull
  public final ShimmerFrameLayout shimmerArticleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View viewWebViewBottomSpace;

  @NonNull
  public final WebView webviewDetail;

  /**
   * Assigns every reference without checking it, since the NonNull annotations are not enforced at
   * runtime; bind is the path that makes sure each argument was actually found.
   */
  public FragmentArticleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout articleDetailsAdsLayout, @NonNull Barrier barrier,
      @NonNull NestedScrollView containerScrollView,
      @NonNull ErrorContentNotDisplayedBinding errorMessage,
      @NonNull LayoutNativeDetailBinding nativeDetail,
      @NonNull ConstraintLayout nestedScrollContent, @NonNull ComposeView networkError,
      @NonNull LayoutOutbrainBinding outbrainLayout,
      @NonNull ComposeView recommendedProductsComposeView,
      @NonNull ShimmerFrameLayout shimmerArticleView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View viewWebViewBottomSpace, @NonNull WebView webviewDetail) {
    this.rootView = rootView;
    this.articleDetailsAdsLayout = articleDetailsAdsLayout;
    this.barrier = barrier;
    this.containerScrollView = containerScrollView;
    this.errorMessage = errorMessage;
    this.nativeDetail = nativeDetail;
    this.nestedScrollContent = nestedScrollContent;
    this.networkError = networkError;
    this.outbrainLayout = outbrainLayout;
    this.recommendedProductsComposeView = recommendedProductsComposeView;
    this.shimmerArticleView = shimmerArticleView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewWebViewBottomSpace = viewWebViewBottomSpace;
    this.webviewDetail = webviewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, while
    // the view is added to it only by the explicit step below.
    View root = inflater.inflate(AppResources.layout.fragment_article_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag needs a non-null parent or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups go in this order, so when several ids are missing only the first one reached is
      // reported; with both barrier and webviewDetail absent, the error names barrier.
      id = AppResources.id.articleDetailsAdsLayout;
      RelativeLayout articleDetailsAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailsAdsLayout == null) {
        break missingId;
      }

      id = AppResources.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = AppResources.id.containerScrollView;
      NestedScrollView containerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollView == null) {
        break missingId;
      }

      id = AppResources.id.errorMessage;
      // Found as a plain View because its real type belongs to the included layout; the bind call
      // below then checks that layout's own children and can throw its own missing-view error.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      ErrorContentNotDisplayedBinding binding_errorMessage = ErrorContentNotDisplayedBinding.bind(errorMessage);

      id = AppResources.id.nativeDetail;
      // Same two-step pattern as errorMessage: find the included root, then hand it to its own
      // binding.
      View nativeDetail = ViewBindings.findChildViewById(rootView, id);
      if (nativeDetail == null) {
        break missingId;
      }
      LayoutNativeDetailBinding binding_nativeDetail = LayoutNativeDetailBinding.bind(nativeDetail);

      id = AppResources.id.nestedScrollContent;
      ConstraintLayout nestedScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContent == null) {
        break missingId;
      }

      id = AppResources.id.networkError;
      ComposeView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = AppResources.id.outbrainLayout;
      // Also an included layout, wrapped the same way before the remaining plain lookups continue.
      View outbrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (outbrainLayout == null) {
        break missingId;
      }
      LayoutOutbrainBinding binding_outbrainLayout = LayoutOutbrainBinding.bind(outbrainLayout);

      id = AppResources.id.recommendedProductsComposeView;
      ComposeView recommendedProductsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductsComposeView == null) {
        break missingId;
      }

      id = AppResources.id.shimmerArticleView;
      ShimmerFrameLayout shimmerArticleView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerArticleView == null) {
        break missingId;
      }

      id = AppResources.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.viewWebViewBottomSpace;
      View viewWebViewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewWebViewBottomSpace == null) {
        break missingId;
      }

      id = AppResources.id.webviewDetail;
      WebView webviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webviewDetail == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentArticleDetailsBinding((ConstraintLayout) rootView,
          articleDetailsAdsLayout, barrier, containerScrollView, binding_errorMessage,
          binding_nativeDetail, nestedScrollContent, networkError, binding_outbrainLayout,
          recommendedProductsComposeView, shimmerArticleView, smartRefreshLayout,
          viewWebViewBottomSpace, webviewDetail);
    }
    // After a break, id still holds the last id tried, which is the missing one; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
