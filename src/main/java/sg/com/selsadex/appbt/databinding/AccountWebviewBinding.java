/*
 * Holds typed references to the account web view screen: a ConstraintLayout root with a WebView, a
 * ProgressBar and an included toolbar that has its own binding. Both inflate methods build the
 * tree from R.layout.account_webview and pass it to bind. bind looks up each required child by ID
 * in a fixed order, then either returns a filled instance or throws with the name of the first ID
 * it could not find.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class AccountWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView accountWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The included toolbar is held as its own binding object, not as a raw View, so its children are
   * reached through that binding.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  public AccountWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView accountWebView, @NonNull ProgressBar progressBar,
      @NonNull ToolbarBinding toolbarLayout) {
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

  /**
   * With no parent, the layout's root attributes have no container to resolve against, and the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static AccountWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params during inflation.
    // Attaching is done by hand below, so passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.account_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountWebviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the ID
    // that failed. For example, a missing progress bar leaves id as the progressBar ID, and the
    // message names it.
    missingId: {
      id = R.id.accountWebView;
      WebView accountWebView = ViewBindings.findChildViewById(rootView, id);
      if (accountWebView == null) {
        break missingId;
      }

      id = com.lotame.android.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is bound only after its presence is checked, so ToolbarBinding.bind never
      // receives null from this method.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AccountWebviewBinding((ConstraintLayout) rootView, accountWebView, progressBar,
          binding_toolbarLayout);
    }
    // Only reached through a break. It turns the numeric ID into its resource name so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
