/*
 * Binds the fragment_marketing layout, made of a close image button and a web view. inflate builds
 * the view tree from the resource and passes its root to bind. bind finds both children by id and
 * stores them, with the root cast to ConstraintLayout, in final fields, so callers can set a click
 * listener on the button and load content into the web view directly.
 */
package sg.com.selsadex.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.loginmodule.R;

/**
 * @noinspection ALL
 */
public final class FragmentMarketingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The button found under the imageButtonClose id.
   */
  @NonNull
  public final ImageButton imageButtonClose;

  /**
   * The web view found under the webView id.
   */
  @NonNull
  public final WebView webView;

  public FragmentMarketingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind. Attachment follows by hand and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is looked up first. If both views are missing, the error names
      // imageButtonClose, and the web view lookup is skipped.
      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout and throws ClassCastException
      // for any other type.
      return new FragmentMarketingBinding((ConstraintLayout) rootView, imageButtonClose, webView);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
