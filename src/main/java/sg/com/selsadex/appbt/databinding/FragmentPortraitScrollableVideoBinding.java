/*
 * Holds typed references to a close button image and a pager inside an inflated portrait video
 * layout. inflate creates the tree from the layout resource and passes it to bind, which looks up
 * both children and throws a NullPointerException naming the first one absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zb.sph.zaobaosingapore.R;

public final class FragmentPortraitScrollableVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePortraitPlayer;

  @NonNull
  public final ViewPager2 scrollablePortraitVideoPager;

  public FragmentPortraitScrollableVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePortraitPlayer, @NonNull ViewPager2 scrollablePortraitVideoPager) {
    this.rootView = rootView;
    this.closePortraitPlayer = closePortraitPlayer;
    this.scrollablePortraitVideoPager = scrollablePortraitVideoPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortraitScrollableVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitScrollableVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; with attachToParent true and
    // parent null, that call throws.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_portrait_scrollable_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitScrollableVideoBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // If closePortraitPlayer is missing, the pager is never searched, so the message names only
    // the first absent id even when both are gone.
    missingId: {
      id = R.id.closePortraitPlayer;
      ImageView closePortraitPlayer = ViewBindings.findChildViewById(rootView, id);
      if (closePortraitPlayer == null) {
        break missingId;
      }

      id = R.id.scrollablePortraitVideoPager;
      ViewPager2 scrollablePortraitVideoPager = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePortraitVideoPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new FragmentPortraitScrollableVideoBinding((ConstraintLayout) rootView,
          closePortraitPlayer, scrollablePortraitVideoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
