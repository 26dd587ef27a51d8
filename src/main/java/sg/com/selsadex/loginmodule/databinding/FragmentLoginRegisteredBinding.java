/*
 * Binds the fragment_login_registered layout, whose one required child is an included layout bound
 * as LayoutLoginSubscribeBinding. inflate builds the view tree from the resource and delegates to
 * bind. bind finds the include by id and keeps its nested binding together with the root cast to
 * ConstraintLayout.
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
public final class FragmentLoginRegisteredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the same include binding type as the subscribe and TmTabla fragment bindings, so the
   * nested views are reached the same way in all three layouts.
   */
  @NonNull
  public final LayoutLoginSubscribeBinding layoutLoginSubscribe;

  public FragmentLoginRegisteredBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLoginRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind to search. The manual addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisteredBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutLoginSubscribe;
      View layoutLoginSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginSubscribe == null) {
        break missingId;
      }
      // Checks on the include's inner views are left to LayoutLoginSubscribeBinding.bind.
      LayoutLoginSubscribeBinding binding_layoutLoginSubscribe = LayoutLoginSubscribeBinding.bind(layoutLoginSubscribe);

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentLoginRegisteredBinding((ConstraintLayout) rootView,
          binding_layoutLoginSubscribe);
    }
    // Only the layoutLoginSubscribe lookup can fail here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
