/*
 * Wraps a layout whose root view is itself an AppCompatImageButton, so there are no children to
 * look up and bind only checks and casts the given view.
 */
package sg.com.selsadex.dalvovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.dalvovik.AppResources;

public final class DirectorShareButtonTemplateBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageButton rootView;

  public DirectorShareButtonTemplateBinding(@NonNull AppCompatImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectorShareButtonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectorShareButtonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when asked. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(AppResources.layout.director_share_button_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectorShareButtonTemplateBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new DirectorShareButtonTemplateBinding((AppCompatImageButton) rootView);
  }
}
