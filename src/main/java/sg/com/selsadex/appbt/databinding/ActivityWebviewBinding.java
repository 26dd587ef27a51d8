/*
 * Binds the activity_webview layout: an app bar, a web view, playerHostFragment as a
 * ConstraintLayout and viewPlayerHostFragment as a plain View, a bottom spacer view, and two
 * included layouts wrapped in their own bindings. inflate creates the tree and forwards its root
 * to bind, which checks seven ids in a fixed order and builds the binding only if all are found.
 * The ConstraintLayout root is the eighth field and is cast, not looked up.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  /**
   * errorMessage and toolbarBack hold bindings for included layouts, not the included root views;
   * call getRoot() on them to reach the views themselves.
   */
  @NonNull
  public final ErrorContentNotDisplayedBinding errorMessage;

  @NonNull
  public final ConstraintLayout playerHostFragment;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * Kept as a plain View, so only View methods such as visibility and layout parameters are
   * available without a cast.
   */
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
    // parent, when given, only supplies layout parameters during inflation; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends the lookup and is named in the exception.
    int id;
    // Lookups run appBar, errorMessage, playerHostFragment, toolbarBack, viewPlayerHostFragment,
    // viewWebViewBottomSpace, webView; if only webView is missing, both nested bindings have
    // already been built by the time the exception is thrown.
    missingId: {
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The include's root is found as a plain View first, so a missing include is reported here
      // by its own id before the nested bind is attempted.
      ErrorContentNotDisplayedBinding binding_errorMessage = ErrorContentNotDisplayedBinding.bind(errorMessage);

      id = R.id.playerHostFragment;
      ConstraintLayout playerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerHostFragment == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = sg.com.selsadex.appbt.R.id.viewPlayerHostFragment;
      View viewPlayerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerHostFragment == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.viewWebViewBottomSpace;
      View viewWebViewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewWebViewBottomSpace == null) {
        break missingId;
      }

      id = com.selsadex.rewardsmodule.R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; viewPlayerHostFragment and
      // viewWebViewBottomSpace share the View type, so swapping them would still compile.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, appBar, binding_errorMessage,
          playerHostFragment, binding_toolbarBack, viewPlayerHostFragment, viewWebViewBottomSpace,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
