/*
 * Wraps the article details layout so callers get typed references to its views instead of looking
 * each one up. Callers use inflate to create the view tree from R.layout.fragment_article_details,
 * or bind when the tree already exists, and inflate ends by calling bind. bind looks up ten
 * children by id in field order and wraps the three included layouts in their own binding classes.
 * It then passes everything to the constructor, and if any lookup fails it throws rather than
 * returning a partial binding.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import sg.com.selsadex.appbt.R;

/**
 * Every field is non-null after bind, because bind calls the constructor only once every lookup
 * has succeeded.
 */
public final class FragmentArticleDetailsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's root must be of that type
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout articleDetailsAdsLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NestedScrollView containerScrollView;

  /**
   * This and the other binding-typed fields wrap included layouts, and their inner views are
   * reached through them.
   */
  @NonNull
  public final ErrorContentNotDisplayedBinding errorMessage;

  @NonNull
  public final LayoutNativeDetailBinding nativeDetail;

  @NonNull
  public final ConstraintLayout nestedScrollContent;

  @NonNull
  public final LayoutOutbrainBinding outbrainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerArticleView;

  @NonNull
  public final View viewWebViewBottomSpace;

  @NonNull
  public final WebView webviewDetail;

  /**
   * Stores the references as given without any lookup or checking, so code calling it directly
   * must pass the right views itself.
   */
  public FragmentArticleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout articleDetailsAdsLayout, @NonNull Barrier barrier,
      @NonNull NestedScrollView containerScrollView,
      @NonNull ErrorContentNotDisplayedBinding errorMessage,
      @NonNull LayoutNativeDetailBinding nativeDetail,
      @NonNull ConstraintLayout nestedScrollContent, @NonNull LayoutOutbrainBinding outbrainLayout,
      @NonNull ShimmerFrameLayout shimmerArticleView, @NonNull View viewWebViewBottomSpace,
      @NonNull WebView webviewDetail) {
    this.rootView = rootView;
    this.articleDetailsAdsLayout = articleDetailsAdsLayout;
    this.barrier = barrier;
    this.containerScrollView = containerScrollView;
    this.errorMessage = errorMessage;
    this.nativeDetail = nativeDetail;
    this.nestedScrollContent = nestedScrollContent;
    this.outbrainLayout = outbrainLayout;
    this.shimmerArticleView = shimmerArticleView;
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
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit it, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_article_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.articleDetailsAdsLayout;
      // findChildViewById searches the views under rootView, and a null result means the layout
      // has no view with this id.
      RelativeLayout articleDetailsAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailsAdsLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.containerScrollView;
      NestedScrollView containerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollView == null) {
        break missingId;
      }

      // Unlike the other ids here, which come from the imported sg.com.selsadex.appbt.R, this id
      // is read from com.zb.sph.zaobaosingapore.R.
      id = com.zb.sph.zaobaosingapore.R.id.errorMessage;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own bind, so its inner lookups run
      // before the remaining ids below are searched.
      ErrorContentNotDisplayedBinding binding_errorMessage = ErrorContentNotDisplayedBinding.bind(errorMessage);

      id = R.id.nativeDetail;
      View nativeDetail = ViewBindings.findChildViewById(rootView, id);
      if (nativeDetail == null) {
        break missingId;
      }
      LayoutNativeDetailBinding binding_nativeDetail = LayoutNativeDetailBinding.bind(nativeDetail);

      id = R.id.nestedScrollContent;
      ConstraintLayout nestedScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContent == null) {
        break missingId;
      }

      id = R.id.outbrainLayout;
      View outbrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (outbrainLayout == null) {
        break missingId;
      }
      LayoutOutbrainBinding binding_outbrainLayout = LayoutOutbrainBinding.bind(outbrainLayout);

      id = R.id.shimmerArticleView;
      ShimmerFrameLayout shimmerArticleView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerArticleView == null) {
        break missingId;
      }

      id = R.id.viewWebViewBottomSpace;
      View viewWebViewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewWebViewBottomSpace == null) {
        break missingId;
      }

      id = R.id.webviewDetail;
      WebView webviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webviewDetail == null) {
        break missingId;
      }

      return new FragmentArticleDetailsBinding((ConstraintLayout) rootView,
          articleDetailsAdsLayout, barrier, containerScrollView, binding_errorMessage,
          binding_nativeDetail, nestedScrollContent, binding_outbrainLayout, shimmerArticleView,
          viewWebViewBottomSpace, webviewDetail);
    }
    // id still holds the id whose lookup failed. For example, if barrier is missing, id is
    // R.id.barrier and the message names that resource, and none of the later ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
