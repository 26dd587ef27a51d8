/*
 * Binds the fragment_login_tm_tabla layout, whose single required child is an include bound as
 * LayoutLoginSubscribeBinding. inflate builds the tree from the resource and hands the root to
 * bind. bind finds the include by id and keeps its nested binding, with the root cast to
 * ConstraintLayout, in final fields.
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
public final class FragmentLoginTmTablaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Has the same include binding type as the registered and subscribe fragment bindings, so the
   * nested views are used the same way in each.
   */
  @NonNull
  public final LayoutLoginSubscribeBinding layoutLoginSubscribe;

  public FragmentLoginTmTablaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoginSubscribeBinding layoutLoginSubscribe) {
    this.rootView = rootView;
    this.layoutLoginSubscribe = layoutLoginSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTmTablaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTmTablaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind searches the layout root, not parent. A manual
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_tm_tabla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTmTablaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutLoginSubscribe;
      View layoutLoginSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginSubscribe == null) {
        break missingId;
      }
      // Whether the include's inner views exist is checked by LayoutLoginSubscribeBinding.bind,
      // not by this method.
      LayoutLoginSubscribeBinding binding_layoutLoginSubscribe = LayoutLoginSubscribeBinding.bind(layoutLoginSubscribe);

      // This cast throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new FragmentLoginTmTablaBinding((ConstraintLayout) rootView,
          binding_layoutLoginSubscribe);
    }
    // With one lookup only, a failure always reports the layoutLoginSubscribe id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
