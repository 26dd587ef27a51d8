/*
 * Binds the onboarding progress layout, whose only named view is its ConstraintLayout root. bind
 * makes no id lookup: it casts the root and stores that same object in both rootView and
 * progressContainer, so the two fields always refer to one view.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.app.AppResources;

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
    // parent supplies only layout parameters. It must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_onboarding_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingProgressBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so this guard is what enforces the
    // non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout progressContainer = (ConstraintLayout) rootView;

    return new LayoutOnboardingProgressBinding((ConstraintLayout) rootView, progressContainer);
  }
}
