/*
 * Binds a layout whose ConstraintLayout root contains a single ZalnoTecWidget found under the id
 * sf_widget. inflate builds the tree and calls bind, which locates the widget or throws with its
 * resource name, so sfWidget is never null in a constructed binding.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.outbrain.OBSDK.ZalnoTec.ZalnoTecWidget;

import sg.com.selsadex.app.AppResources;

/**
 * Holds the layout that wraps the Outbrain ZalnoTecWidget.
 */
public final class LayoutOutbrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZalnoTecWidget sfWidget;

  public LayoutOutbrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZalnoTecWidget sfWidget) {
    this.rootView = rootView;
    this.sfWidget = sfWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutbrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutbrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters. It must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(AppResources.layout.layout_outbrain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutbrainBinding bind(@NonNull View rootView) {
    int id = AppResources.id.sf_widget;
    ZalnoTecWidget sfWidget = ViewBindings.findChildViewById(rootView, id);
    // Fails at bind time with the widget's readable resource name, rather than later when the
    // field is first used.
    if (sfWidget == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new LayoutOutbrainBinding((ConstraintLayout) rootView, sfWidget);
  }
}
