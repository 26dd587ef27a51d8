/*
 * Wraps a cover layout that is inflated either detached or into an optional parent. Once bind has
 * found all five children below the root, it exposes the custom control button, cover image,
 * progress bar and two text views. A missing child surfaces first as the missing-id
 * NullPointerException. The root is cast to ConstraintLayout only after every child has been
 * found, so a wrong root type surfaces as ClassCastException at construction.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.appbt.views.bnavigation.epaper.views.MainEpaperControlButton;

public final class ContentEpaperCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MainEpaperControlButton btnMainCoverEpaperControl;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  public ContentEpaperCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainEpaperControlButton btnMainCoverEpaperControl,
      @NonNull AppCompatImageView imgCover, @NonNull ProgressBar progressBar,
      @NonNull TextView txtDate, @NonNull TextView txtDay) {
    this.rootView = rootView;
    this.btnMainCoverEpaperControl = btnMainCoverEpaperControl;
    this.imgCover = imgCover;
    this.progressBar = progressBar;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEpaperCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the code reaches addView on null and throws
    // NullPointerException. With false and a parent, it only borrows that parent's layout params.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.content_epaper_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEpaperCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMainCoverEpaperControl;
      // findChildViewById returns the view as MainEpaperControlButton through an unchecked
      // generic. A view of another type with this id therefore fails with ClassCastException at
      // this assignment.
      MainEpaperControlButton btnMainCoverEpaperControl = ViewBindings.findChildViewById(rootView, id);
      if (btnMainCoverEpaperControl == null) {
        break missingId;
      }

      id = R.id.imgCover;
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.lotame.android.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The date id is taken from another R class while txtDay uses the imported one; both are
      // plain int ids matched against the children.
      id = sg.com.selsadex.composescreen.R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      return new ContentEpaperCoverBinding((ConstraintLayout) rootView, btnMainCoverEpaperControl,
          imgCover, progressBar, txtDate, txtDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
