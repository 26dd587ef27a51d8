/*
 * Gives typed access to the views of the main cover download button, whose layout is inflated
 * directly into a given parent that then serves as the root. Unlike the plain cover download
 * button, it binds a line view and no delete progress bar. bind resolves imgStatus, line,
 * progressBar, txtTitle and viewBackground in that order and stops at the first absent one.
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

public final class ButtonCoverMainDownloadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBackground;

  public ButtonCoverMainDownloadBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgStatus, @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull TextView txtTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.line = line;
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
  public static ButtonCoverMainDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nowhere to inflate into and nothing to return as root, so it is
    // rejected up front with NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, so rootView ends up being the caller's own
    // ViewGroup rather than a new view.
    inflater.inflate(sg.com.selsadex.appbt.R.layout.button_cover_main_download, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonCoverMainDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block early carries the failing id to the message
    // built after it.
    missingId: {
      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      return new ButtonCoverMainDownloadBinding(rootView, imgStatus, line, progressBar, txtTitle,
          viewBackground);
    }
    // Only reachable by break: the message names the resource, so a layout lacking the line view
    // reports its line id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
