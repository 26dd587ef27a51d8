/*
 * Binds the e-paper cover item layout to typed fields so callers reach the control button, cover
 * image and date text without doing their own lookups. Both inflate overloads end in bind, which
 * looks up every child by id and builds the instance. An instance is created only when all three
 * children were found, so its view fields are never null.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.R;
import sg.com.selsadex.app.views.bnavigation.epaper.views.CoverEpaperControlButton;

/**
 * ViewBinding for item_epaper_cover.xml
 */
public final class ItemEpaperCoverBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final CoverEpaperControlButton btnItemCoverEpaperControl;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtDate;

  /**
   * Only stores the references; bind is where they are checked against the layout.
   */
  public ItemEpaperCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverEpaperControlButton btnItemCoverEpaperControl, @NonNull ImageView imgCover,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnItemCoverEpaperControl = btnItemCoverEpaperControl;
    this.imgCover = imgCover;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpaperCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater while attachToRoot is false lets the root take layout params
   * from parent without being added to it. It is added below only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static ItemEpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epaper_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the cast that builds the instance throws
   * ClassCastException for any other type.
   */
  @NonNull
  public static ItemEpaperCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ItemEpaperCoverBinding((ConstraintLayout) rootView, btnItemCoverEpaperControl,
          imgCover, txtDate);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
