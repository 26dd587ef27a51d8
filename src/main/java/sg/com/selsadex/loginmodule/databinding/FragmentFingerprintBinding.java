/*
 * Binds the fragment_fingerprint layout, which holds two included layouts, one for the disabled
 * state and one for the enabled state. inflate builds the tree from the resource and passes its
 * root to bind. bind looks up each include by id in turn, wraps each in its own nested binding,
 * and only then creates the object, so callers reach both nested view sets through the two fields.
 */
package sg.com.selsadex.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.loginmodule.R;

/**
 * @noinspection ALL
 */
public final class FragmentFingerprintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the include found under the layoutFingerprintDisabled id.
   */
  @NonNull
  public final LayoutFingerprintDisabledBinding layoutFingerprintDisabled;

  /**
   * Binding for the include found under the layoutFingerprintEnable id.
   */
  @NonNull
  public final LayoutFingerprintEnableBinding layoutFingerprintEnable;

  public FragmentFingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFingerprintDisabledBinding layoutFingerprintDisabled,
      @NonNull LayoutFingerprintEnableBinding layoutFingerprintEnable) {
    this.rootView = rootView;
    this.layoutFingerprintDisabled = layoutFingerprintDisabled;
    this.layoutFingerprintEnable = layoutFingerprintEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind searches the layout's own root rather than
    // parent. Attaching is done by hand, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The disabled include is looked up first. If both includes are missing, the error names
      // layoutFingerprintDisabled, and the enable lookup never runs.
      id = R.id.layoutFingerprintDisabled;
      View layoutFingerprintDisabled = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprintDisabled == null) {
        break missingId;
      }
      // The disabled include's nested bind runs before the enable include is even looked up, so a
      // failure inside it is raised first.
      LayoutFingerprintDisabledBinding binding_layoutFingerprintDisabled = LayoutFingerprintDisabledBinding.bind(layoutFingerprintDisabled);

      id = R.id.layoutFingerprintEnable;
      View layoutFingerprintEnable = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprintEnable == null) {
        break missingId;
      }
      LayoutFingerprintEnableBinding binding_layoutFingerprintEnable = LayoutFingerprintEnableBinding.bind(layoutFingerprintEnable);

      return new FragmentFingerprintBinding((ConstraintLayout) rootView,
          binding_layoutFingerprintDisabled, binding_layoutFingerprintEnable);
    }
    // id holds whichever lookup failed last, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
