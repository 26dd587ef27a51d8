/*
 * Binds ArticleListFragment's view fields and two click handlers from its inflated layout, and
 * undoes both on unbind. The constructor fails at once on any missing or wrongly typed view. Each
 * click goes through a debouncing listener to the fragment's handler method. The two clickable
 * views are kept in fields so that unbind can detach their listeners; unbind may run only once,
 * after which target is null and a further call throws.
 */
package com.zb.sph.app.fragment.articlelist;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View closeHighlightNewsView;

  private View highlightNewsView;

  public ArticleListFragment_ViewBinding(final ArticleListFragment target, View source) {
    this.target = target;

    View view;
    target.nestedSV = Utils.findRequiredViewAsType(source, R.id.nestedSV, "field 'nestedSV'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshView'", SwipeRefreshLayout.class);
    // mBackground and mHighlightNewsLayout are plain View fields, so no type check is needed for
    // them.
    target.mBackground = Utils.findRequiredView(source, R.id.article_list_background, "field 'mBackground'");
    target.mHighlightNewsLayout = Utils.findRequiredView(source, R.id.layout_highlight_news, "field 'mHighlightNewsLayout'");
    target.mHighlightNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_highlight_news, "field 'mHighlightNewsTitle'", TextView.class);
    target.icSpecialNews = Utils.findRequiredViewAsType(source, R.id.ic_special_news, "field 'icSpecialNews'", ImageView.class);
    target.webViewBanner = Utils.findRequiredViewAsType(source, R.id.webviewBanner, "field 'webViewBanner'", WebView.class);
    // The quoted method name only labels the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ic_close_highlight_news, "method 'onCloseHighlightNewsClicked'");
    closeHighlightNewsView = view;
    // The debouncing listener drops further clicks arriving right after one is handled, so one tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseHighlightNewsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.highlight_news, "method 'onHighlightNewsClicked'");
    highlightNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighlightNewsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleListFragment target = this.target;
    // A repeated unbind finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedSV = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshView = null;
    target.mBackground = null;
    target.mHighlightNewsLayout = null;
    target.mHighlightNewsTitle = null;
    target.icSpecialNews = null;
    target.webViewBanner = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click listeners.
    closeHighlightNewsView.setOnClickListener(null);
    closeHighlightNewsView = null;
    highlightNewsView.setOnClickListener(null);
    highlightNewsView = null;
  }
}
