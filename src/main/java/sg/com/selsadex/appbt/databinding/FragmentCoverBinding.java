/*
 * Gives typed access to the cover layout, whose only bound child is an included
 * no-internet-connection layout wrapped in its own binding. inflate builds the tree and calls
 * bind, which finds that child, binds it and builds this binding, or throws naming the missing id.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class FragmentCoverBinding implements ViewBinding {
  /**
   * bind casts the given view to CoordinatorLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NoInternetConnectionBinding layoutNoInternetConnection;

  public FragmentCoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NoInternetConnectionBinding layoutNoInternetConnection) {
    this.rootView = rootView;
    this.layoutNoInternetConnection = layoutNoInternetConnection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from sg.com.selsadex.appbt.R, while the ids below come from the imported
    // com.zb.sph.zaobaosingapore.R.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_cover, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutNoInternetConnection;
      View layoutNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternetConnection == null) {
        break missingId;
      }
      // The inner views of the included layout are looked up by NoInternetConnectionBinding.bind
      // before this binding exists.
      NoInternetConnectionBinding binding_layoutNoInternetConnection = NoInternetConnectionBinding.bind(layoutNoInternetConnection);

      return new FragmentCoverBinding((CoordinatorLayout) rootView,
          binding_layoutNoInternetConnection);
    }
    // With only one lookup, id here can only be R.id.layoutNoInternetConnection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
