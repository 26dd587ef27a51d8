/*
 * Holds typed references to the views of the drawer_epaper_cover layout, built either by inflating
 * that layout or by looking up the children of an existing root. Both inflate overloads end in
 * bind. bind checks each required child in a fixed order and throws a NullPointerException naming
 * the first one it cannot find, so a returned instance has every field set.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class DrawerEpaperCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a child view: bind stores the cast root here, so this field and rootView refer to
   * the same view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetCover;

  @NonNull
  public final ConstraintLayout constraintLayoutBackground;

  @NonNull
  public final CoverHeaderPanelBinding coverHeader;

  @NonNull
  public final RecyclerView recyclerView;

  public DrawerEpaperCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetCover,
      @NonNull ConstraintLayout constraintLayoutBackground,
      @NonNull CoverHeaderPanelBinding coverHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheetCover = bottomSheetCover;
    this.constraintLayoutBackground = constraintLayoutBackground;
    this.coverHeader = coverHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerEpaperCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerEpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching happens
    // afterwards and only on request. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.drawer_epaper_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerEpaperCoverBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
    // is looked up.
    ConstraintLayout bottomSheetCover = (ConstraintLayout) rootView;

    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout constraintLayoutBackground = ViewBindings.findChildViewById(rootView,
          R.id.constraintLayoutBackground);
      if (constraintLayoutBackground == null) {
        id = R.id.constraintLayoutBackground;
        break missingId;
      }

      View coverHeader = ViewBindings.findChildViewById(rootView, R.id.coverHeader);
      if (coverHeader == null) {
        id = R.id.coverHeader;
        break missingId;
      }
      // This nested bind runs before the recyclerView lookup, so anything it raises comes before
      // that check.
      CoverHeaderPanelBinding binding_coverHeader = CoverHeaderPanelBinding.bind(coverHeader);

      // This ID comes from the composescreen R class, not from the R that names the layout and the
      // other IDs.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView,
          sg.com.selsadex.composescreen.R.id.recyclerView);
      if (recyclerView == null) {
        id = sg.com.selsadex.composescreen.R.id.recyclerView;
        break missingId;
      }

      return new DrawerEpaperCoverBinding((ConstraintLayout) rootView, bottomSheetCover,
          constraintLayoutBackground, binding_coverHeader, recyclerView);
    }
    // For example, if constraintLayoutBackground is absent, the message ends with its name in
    // package:id/constraintLayoutBackground form, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
