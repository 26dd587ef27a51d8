/*
 * Binds the views of a button layout whose children are inflated straight into a caller-supplied
 * parent, and that parent becomes the binding's root. bind collects the five required children by
 * id in a fixed order. If any lookup comes back empty, it throws, naming the first missing id.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class ButtonCoverDownloadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar deleteProgressBar;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBackground;

  public ButtonCoverDownloadBinding(@NonNull View rootView,
      @NonNull ProgressBar deleteProgressBar, @NonNull AppCompatImageView imgStatus,
      @NonNull ProgressBar progressBar, @NonNull TextView txtTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.deleteProgressBar = deleteProgressBar;
    this.imgStatus = imgStatus;
    this.progressBar = progressBar;
    this.txtTitle = txtTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCoverDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked even though it is annotated non-null, because it is both the inflation
    // target and the returned root; a null fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so no
    // separate addView is needed. bind then searches parent, not a separate inflated view.
    inflater.inflate(sg.com.selsadex.appbt.R.layout.button_cover_download, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonCoverDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteProgressBar;
      ProgressBar deleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressBar == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // This id and the next come from R classes other than the imported one. Lookup only compares
      // the integer, so the child must carry exactly that id value.
      id = com.lotame.android.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ButtonCoverDownloadBinding(rootView, deleteProgressBar, imgStatus, progressBar,
          txtTitle, viewBackground);
    }
    // Reached only through a break. getResourceName turns the failing id into a package:type/name
    // string for the message, ending in id/imgStatus when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
