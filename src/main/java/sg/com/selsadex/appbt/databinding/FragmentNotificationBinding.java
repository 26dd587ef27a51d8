/*
 * Inflates the notification layout and binds its three children, an app bar, a RecyclerView and a
 * toolbar, under a CoordinatorLayout root. inflate delegates to bind, which looks up the children
 * in that order and throws a NullPointerException naming the first id it cannot find.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerViewNotification;

  @NonNull
  public final Toolbar toolbar;

  public FragmentNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull RecyclerView recyclerViewNotification,
      @NonNull Toolbar toolbar) {
    this.rootCoordinatorLayout = rootView;
    this.appBar = appBar;
    this.recyclerViewNotification = recyclerViewNotification;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootCoordinatorLayout;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually, so bind receives the layout root rather than
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotification;
      RecyclerView recyclerViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotification == null) {
        break missingId;
      }

      // The toolbar id comes from a separate R class named in full, unlike the two ids above,
      // which use the imported one.
      id = com.lotame.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, otherwise it throws
      // ClassCastException.
      return new FragmentNotificationBinding((CoordinatorLayout) rootView, appBar,
          recyclerViewNotification, toolbar);
    }
    // For example, with appBar present but recyclerViewNotification absent, id is
    // R.id.recyclerViewNotification, that name goes into the message, and the toolbar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
