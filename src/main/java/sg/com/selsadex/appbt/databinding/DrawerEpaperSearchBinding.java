/*
 * Binds the drawer_epaper_search layout, whose LinearLayout root must contain an EditText with the
 * inSearch ID. inflate produces the root, and bind checks for that single child, throwing a
 * NullPointerException when it is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class DrawerEpaperSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is not looked up: it holds the root view itself, the same reference as rootView.
   */
  @NonNull
  public final LinearLayout drawerSearch;

  @NonNull
  public final EditText inSearch;

  public DrawerEpaperSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerSearch, @NonNull EditText inSearch) {
    this.rootView = rootView;
    this.drawerSearch = drawerSearch;
    this.inSearch = inSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerEpaperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerEpaperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.drawer_epaper_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerEpaperSearchBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails this cast with ClassCastException before the child
    // lookup runs.
    LinearLayout drawerSearch = (LinearLayout) rootView;

    // With only one required view, the failure is raised inline instead of through a labelled
    // block, and the message names inSearch.
    EditText inSearch = ViewBindings.findChildViewById(rootView, R.id.inSearch);
    if (inSearch == null) {
      String missingId = rootView.getResources().getResourceName(R.id.inSearch);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DrawerEpaperSearchBinding((LinearLayout) rootView, drawerSearch, inSearch);
  }
}
