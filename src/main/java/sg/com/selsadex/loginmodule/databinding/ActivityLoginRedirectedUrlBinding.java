/*
 * Binds the activity_login_redirected_url layout. inflate builds the view tree from that resource
 * and hands the root to bind, which finds the fragment container and the loading progress bar by
 * id. bind keeps both views, with the root cast to ConstraintLayout, in final fields, so callers
 * use getRoot as the content view and reach the children without further lookups.
 */
package sg.com.selsadex.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.loginmodule.R;

/**
 * @noinspection ALL
 */
public final class ActivityLoginRedirectedUrlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView activityLoginFragmentContainerView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  public ActivityLoginRedirectedUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView activityLoginFragmentContainerView,
      @NonNull ContentLoadingProgressBar loading) {
    this.rootView = rootView;
    this.activityLoginFragmentContainerView = activityLoginFragmentContainerView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRedirectedUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached to a container nor given layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRedirectedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so inflate returns the layout's own root rather than the
    // parent, and bind searches the right tree. Attaching is done by hand afterwards, and parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_login_redirected_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRedirectedUrlBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_login_fragment_container_view;
      FragmentContainerView activityLoginFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException.
      return new ActivityLoginRedirectedUrlBinding((ConstraintLayout) rootView,
          activityLoginFragmentContainerView, loading);
    }
    // Lookups stop at the first miss, so if both children are absent the message names the
    // fragment container's id, not the progress bar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
