/*
 * Binds the fragment_web_view layout to typed fields. inflate builds the tree, and bind resolves
 * the app bar, the web view and two included sub-layouts, wrapping each sub-layout in its own
 * binding class. A missing view stops binding with a NullPointerException that names the first
 * absent ID.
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

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  /**
   * Holds the nested binding for the view found under errorMessage, not the raw view itself, so
   * callers go through it to reach the included layout.
   */
  @NonNull
  public final ErrorContentNotDisplayedBinding errorMessage;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull SphAppBarLayout appBar,
      @NonNull ErrorContentNotDisplayedBinding errorMessage,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorMessage = errorMessage;
    this.toolbarBack = toolbarBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.errorMessage;
      // Looked up as a plain View because it is the root of an included layout. The nested bind
      // call below runs only after this null check, so it never receives null.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      ErrorContentNotDisplayedBinding binding_errorMessage = ErrorContentNotDisplayedBinding.bind(errorMessage);

      id = AppResources.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // Created before the webView lookup, so a missing webView still throws after both nested
      // bindings were built.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = AppResources.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups passed. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, appBar,
          binding_errorMessage, binding_toolbarBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
