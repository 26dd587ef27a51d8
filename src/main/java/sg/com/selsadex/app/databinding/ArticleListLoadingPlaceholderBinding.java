/*
 * Binds the article_list_loading_placeholder layout, whose root is itself a ShimmerFrameLayout.
 * The root and the shimmerFrameLayout field hold the same object, so bind does no id lookup and
 * only checks for null and casts.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import sg.com.selsadex.app.AppResources;

public final class ArticleListLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  public ArticleListLoadingPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done afterwards by addView rather than by inflate.
    View root = inflater.inflate(AppResources.layout.article_list_loading_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListLoadingPlaceholderBinding bind(@NonNull View rootView) {
    // With no id lookups, this null check is the only guard on the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and this field refer to one ShimmerFrameLayout; a root of any other type throws
    // ClassCastException.
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    return new ArticleListLoadingPlaceholderBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
  }
}
