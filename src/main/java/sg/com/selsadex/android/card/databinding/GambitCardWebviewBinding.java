/*
 * Wraps a single web view inside a caller-supplied container, which becomes the binding root.
 * inflate adds the layout content to the parent and binds against it, and bind throws if no
 * descendant carries the webView id.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitWebView;

public final class GambitCardWebviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GambitWebView webView;

  public GambitCardWebviewBinding(@NonNull View rootView, @NonNull GambitWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected up front with the message "parent", since the parent is both the
   * inflation target and the root that getRoot returns.
   */
  @NonNull
  public static GambitCardWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, a failure here always names webView.
      id = R.id.webView;
      GambitWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new GambitCardWebviewBinding(rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
