/*
 * Wraps the web view fragment layout in typed fields: an app bar, an included error message layout
 * and a WebView under a ConstraintLayout root. Inflation always ends in bind, which resolves each
 * child by id in order, binds the included layout through its own binding class and throws naming
 * the first id that is not found.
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

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  /**
   * Binding for the included error layout; its views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final ErrorContentNotDisplayedBinding errorMessage;

  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull ErrorContentNotDisplayedBinding errorMessage,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorMessage = errorMessage;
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
    // Attachment is passed as false and, when requested, done by the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      // Found as a plain view, then bound below; the nested bind throws on its own missing views
      // before the WebView lookup runs.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      ErrorContentNotDisplayedBinding binding_errorMessage = ErrorContentNotDisplayedBinding.bind(errorMessage);

      id = com.selsadex.rewardsmodule.R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, appBar, binding_errorMessage,
          webView);
    }
    // The last id assigned before the break is the missing one, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
