/*
 * Binds the fragment_login_subscribe layout, which holds one included layout bound as
 * LayoutLoginSubscribeBinding. inflate turns the resource into a view tree and passes its root to
 * bind. bind locates the include by id, binds it, and stores it with the root cast to
 * ConstraintLayout, so callers reach the subscribe views through layoutLoginSubscribe.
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
public final class FragmentLoginSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as the nested binding so that the include's children need no further lookup by the
   * caller.
   */
  @NonNull
  public final LayoutLoginSubscribeBinding layoutLoginSubscribe;

  public FragmentLoginSubscribeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLoginSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs. The root is
    // then attached by hand, and that requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSubscribeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutLoginSubscribe;
      View layoutLoginSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginSubscribe == null) {
        break missingId;
      }
      // This method checks only that the include exists. Its inner views are checked by
      // LayoutLoginSubscribeBinding.bind.
      LayoutLoginSubscribeBinding binding_layoutLoginSubscribe = LayoutLoginSubscribeBinding.bind(layoutLoginSubscribe);

      // A top element that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentLoginSubscribeBinding((ConstraintLayout) rootView,
          binding_layoutLoginSubscribe);
    }
    // The only id looked up is layoutLoginSubscribe, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
