/*
 * Wraps one inflated ads layout and holds direct references to its ad container, close button and
 * label, so callers skip repeated lookups. inflate builds the view tree and hands it to bind,
 * which looks up each child once by id; getRoot returns the LinearLayout that the whole binding
 * hangs from.
 */
package sg.com.selsadex.webviewads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.webviewads.R;

/**
 * Binding for the ads layout: one ad slot, with its label, close button and ad container.
 */
public final class AdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final Button adContainerClose;

  @NonNull
  public final TextView presenterModalLabel;

  private AdsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adContainer,
      @NonNull Button adContainerClose, @NonNull TextView presenterModalLabel) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerClose = adContainerClose;
    this.presenterModalLabel = presenterModalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params, and
    // the root is then added by hand only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBinding bind(@NonNull View rootView) {
    // The root must be the layout's LinearLayout, or the cast throws ClassCastException; each
    // child is found by id under that root.
    return new AdsBinding((LinearLayout) rootView,
        (RelativeLayout) rootView.findViewById(R.id.adContainer),
        (Button) rootView.findViewById(R.id.adContainerClose),
        (TextView) rootView.findViewById(R.id.presenterModalLabel));
  }
}
