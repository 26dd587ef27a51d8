/*
 * Binds the activity_zbbrowser layout, whose root view is itself the single FragmentContainerView,
 * so no child lookup takes place. Both fields end up holding the same object, and bind only checks
 * for null and casts.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.app.AppResources;

public final class ActivityZbbrowserBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  /**
   * The same object as rootView, exposed under the container's own name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  public ActivityZbbrowserBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZbbrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZbbrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_zbbrowser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZbbrowserBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the id lookups that would catch a bad root elsewhere. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root of any other type throws ClassCastException here.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityZbbrowserBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
