/*
 * Binds item_epaper_cover, a ConstraintLayout root with a CoverEpaperControlButton, a cover
 * ImageView and a date TextView. inflate builds the tree from the layout id in the fully qualified
 * R class and delegates to bind, which looks up the three children in turn and either returns a
 * binding with every field set or throws at the first absent view. The child ids are read from two
 * R classes: the first two from the imported one, txtDate from another.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.appbt.views.bnavigation.epaper.views.CoverEpaperControlButton;

public final class ItemEpaperCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout epaperCoverRoot;

  @NonNull
  public final CoverEpaperControlButton btnItemCoverEpaperControl;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtDate;

  public ItemEpaperCoverBinding(@NonNull ConstraintLayout epaperCoverRoot,
      @NonNull CoverEpaperControlButton btnItemCoverEpaperControl, @NonNull ImageView imgCover,
      @NonNull TextView txtDate) {
    this.epaperCoverRoot = epaperCoverRoot;
    this.btnItemCoverEpaperControl = btnItemCoverEpaperControl;
    this.imgCover = imgCover;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return epaperCoverRoot;
  }

  @NonNull
  public static ItemEpaperCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can create layout params for the root; the root
    // stays detached until the check below.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_epaper_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpaperCoverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error.
    int id;
    missingId: {
      // The control button is a custom view type; a view under this id of another class fails with
      // ClassCastException at this assignment.
      id = R.id.btnItemCoverEpaperControl;
      CoverEpaperControlButton btnItemCoverEpaperControl = ViewBindings.findChildViewById(rootView, id);
      if (btnItemCoverEpaperControl == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // Unlike the two ids above, txtDate's id comes from sg.com.selsadex.composescreen.R. The layout
      // must declare the view under this id value for the lookup to find it.
      id = sg.com.selsadex.composescreen.R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemEpaperCoverBinding((ConstraintLayout) rootView, btnItemCoverEpaperControl,
          imgCover, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
