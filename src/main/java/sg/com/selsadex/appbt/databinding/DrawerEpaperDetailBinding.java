/*
 * Holds typed references to a search button, a RecyclerView, a TabLayout and a page-count TextView
 * inside the drawer_epaper_detail layout. Callers either inflate that layout or bind an existing
 * root. inflate always defers to bind, which looks up the four required children in declaration
 * order. It throws a NullPointerException naming the first absent child, so no field of a returned
 * instance is null.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zb.sph.zaobaosingapore.R;

public final class DrawerEpaperDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root here instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout bottomSheetDetail;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtPages;

  public DrawerEpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetDetail, @NonNull AppCompatImageButton btnSearch,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView txtPages) {
    this.rootView = rootView;
    this.bottomSheetDetail = bottomSheetDetail;
    this.btnSearch = btnSearch;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.txtPages = txtPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerEpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerEpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name comes from the fully qualified appbt R. btnSearch, tabLayout and txtPages
    // use the imported R, and recyclerView uses a third R class.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.drawer_epaper_detail, parent, false);
    // The view is attached only after inflation, so the parent lends nothing but layout params
    // during inflate. A null parent with attachToParent set to true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerEpaperDetailBinding bind(@NonNull View rootView) {
    ConstraintLayout bottomSheetDetail = (ConstraintLayout) rootView;

    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup covers the root's children, so a root that itself carries this ID does not
      // satisfy the check.
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, R.id.btnSearch);
      if (btnSearch == null) {
        id = R.id.btnSearch;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView,
          sg.com.selsadex.composescreen.R.id.recyclerView);
      if (recyclerView == null) {
        id = sg.com.selsadex.composescreen.R.id.recyclerView;
        break missingId;
      }

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      TextView txtPages = ViewBindings.findChildViewById(rootView, R.id.txtPages);
      if (txtPages == null) {
        id = R.id.txtPages;
        break missingId;
      }

      return new DrawerEpaperDetailBinding((ConstraintLayout) rootView, bottomSheetDetail, btnSearch,
          recyclerView, tabLayout, txtPages);
    }
    // getResourceName turns the ID into package:type/entry form. If both tabLayout and txtPages
    // were missing, only tabLayout would be named, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
