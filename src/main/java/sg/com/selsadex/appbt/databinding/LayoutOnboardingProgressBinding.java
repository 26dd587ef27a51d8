/*
 * Binds the onboarding progress layout, whose only named view is its root. bind does no child
 * lookup and uses the passed view both as the root and as progressContainer.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.appbt.R;

/**
 * A view binding wrapper for passing the values of layout_onboarding_progress.xml
 */
public final class LayoutOnboardingProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout progressContainer;

  public LayoutOnboardingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_onboarding_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingProgressBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through both casts unchanged and yield a binding
    // with null fields. Here it fails at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressContainer and rootView end up as the same object. A root that is not a
    // ConstraintLayout throws a ClassCastException here.
    ConstraintLayout progressContainer = (ConstraintLayout) rootView;

    return new LayoutOnboardingProgressBinding((ConstraintLayout) rootView, progressContainer);
  }
}
