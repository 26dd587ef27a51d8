/*
 * Turns the fragment_zbbrowser layout into one object holding a SphAppBarLayout, a ComposeView, a
 * ProgressBar, a SmartRefreshLayout, a ZBBrowserWebView and two toolbar sub-layouts. inflate
 * creates the tree and always hands it to bind. bind finds each view by ID in a fixed order and
 * wraps the two toolbar includes in their own binding classes. It stops at the first ID it cannot
 * find and throws a NullPointerException with that ID's resource name. The constructor only copies
 * its arguments into final fields.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SmartRefreshLayout;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserWebView;

public final class FragmentZbbrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final ComposeView genericErrorPage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Nested binding built from the view found under toolbarBottom; toolbarTop below follows the
   * same pattern.
   */
  @NonNull
  public final ToolbarZbbrowserBottomBinding toolbarBottom;

  @NonNull
  public final ToolbarZbbrowserTopBinding toolbarTop;

  @NonNull
  public final ZBBrowserWebView webView;

  public FragmentZbbrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull ComposeView genericErrorPage,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ToolbarZbbrowserBottomBinding toolbarBottom,
      @NonNull ToolbarZbbrowserTopBinding toolbarTop, @NonNull ZBBrowserWebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.genericErrorPage = genericErrorPage;
    this.progressBar = progressBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZbbrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZbbrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens via addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_zbbrowser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZbbrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The order of lookups decides which ID is reported. With both progressBar and webView
    // missing, the break at progressBar fires first and the error names it.
    missingId: {
      id = AppResources.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.genericErrorPage;
      ComposeView genericErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (genericErrorPage == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.toolbarBottom;
      // Fetched as a plain View because it is an included layout's root. Its binding is created
      // only after the null check, so the nested bind never sees null.
      View toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }
      ToolbarZbbrowserBottomBinding binding_toolbarBottom = ToolbarZbbrowserBottomBinding.bind(toolbarBottom);

      id = AppResources.id.toolbarTop;
      View toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }
      ToolbarZbbrowserTopBinding binding_toolbarTop = ToolbarZbbrowserTopBinding.bind(toolbarTop);

      id = AppResources.id.webView;
      // Typed as the custom web view. findChildViewById's generic result is cast on assignment, so
      // a view of another class under this ID fails with ClassCastException.
      ZBBrowserWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself must be a ConstraintLayout.
      return new FragmentZbbrowserBinding((ConstraintLayout) rootView, appBar, genericErrorPage,
          progressBar, smartRefreshLayout, binding_toolbarBottom, binding_toolbarTop, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
