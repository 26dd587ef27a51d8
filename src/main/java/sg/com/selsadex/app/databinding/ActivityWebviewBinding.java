/*
 * Binds the activity_webview layout, whose ConstraintLayout root holds an app bar, a WebView, two
 * plain Views, a ConstraintLayout host and two included sub-layouts. bind checks the seven
 * required children in a fixed order. It wraps the two includes in their own binding classes,
 * ErrorContentNotDisplayedBinding and ToolbarBackBinding, so callers reach the views inside them
 * through nested fields. Both inflate methods create the tree and then delegate to bind, where the
 * root cast and all lookups happen.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  /**
   * Holds a binding for the included error layout rather than a raw view, so its inner views are
   * reached through that binding's fields.
   */
  @NonNull
  public final ErrorContentNotDisplayedBinding errorMessage;

  @NonNull
  public final ConstraintLayout playerHostFragment;

  /**
   * Like errorMessage, this is the included toolbar wrapped in its own binding.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final View viewPlayerHostFragment;

  @NonNull
  public final View viewWebViewBottomSpace;

  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull ErrorContentNotDisplayedBinding errorMessage,
      @NonNull ConstraintLayout playerHostFragment, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull View viewPlayerHostFragment, @NonNull View viewWebViewBottomSpace,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorMessage = errorMessage;
    this.playerHostFragment = playerHostFragment;
    this.toolbarBack = toolbarBack;
    this.viewPlayerHostFragment = viewPlayerHostFragment;
    this.viewWebViewBottomSpace = viewWebViewBottomSpace;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens separately below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records the id before its lookup, so a break reports the view that was just looked
    // for.
    missingId: {
      id = AppResources.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.errorMessage;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The included view is wrapped right away by its own binding's bind, before any later id
      // here is looked up.
      ErrorContentNotDisplayedBinding binding_errorMessage = ErrorContentNotDisplayedBinding.bind(errorMessage);

      id = AppResources.id.playerHostFragment;
      ConstraintLayout playerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerHostFragment == null) {
        break missingId;
      }

      id = AppResources.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // Same wrapping for the toolbar include; the raw toolbarBack view is not kept as a field.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = AppResources.id.viewPlayerHostFragment;
      View viewPlayerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerHostFragment == null) {
        break missingId;
      }

      id = AppResources.id.viewWebViewBottomSpace;
      View viewWebViewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewWebViewBottomSpace == null) {
        break missingId;
      }

      id = AppResources.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw included views. The cast requires the root
      // to be a ConstraintLayout.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, appBar, binding_errorMessage,
          playerHostFragment, binding_toolbarBack, viewPlayerHostFragment, viewWebViewBottomSpace,
          webView);
    }
    // The message carries the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
