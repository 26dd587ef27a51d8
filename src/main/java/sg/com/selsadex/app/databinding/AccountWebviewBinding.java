/*
 * Wraps the inflated account_webview layout and holds typed references to its web view, progress
 * bar and included toolbar. inflate builds the views, and bind finds each required child by id.
 * bind then wraps the toolbar in its own ToolbarBinding and throws, naming the first child it
 * cannot find. getRoot exposes the layout's ConstraintLayout root.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class AccountWebviewBinding implements ViewBinding {
  @NonNull
  public final WebView accountWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  public final ConstraintLayout rootView;

  public AccountWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView accountWebView,
      @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.accountWebView = accountWebView;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params; the view is attached by
    // hand below. The one-argument inflate passes false, so its null parent is never touched.
    View root = inflater.inflate(AppResources.layout.account_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in order; a missing one breaks out of this block with id still
    // holding that child's id.
    missingId: {
      id = AppResources.id.accountWebView;
      WebView accountWebView = ViewBindings.findChildViewById(rootView, id);
      if (accountWebView == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding, which does its own checks of the views
      // inside it.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AccountWebviewBinding((ConstraintLayout) rootView, accountWebView, progressBar,
          binding_toolbarLayout);
    }
    // The resource name of the first missing id is built into the exception message, for example
    // the name for toolbar_layout if only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
