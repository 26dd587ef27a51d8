/*
 * Binds the button_cover_download layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. The parent therefore becomes rootView. bind then
 * finds the two progress bars, the status image, the title and the background view among the
 * parent's children.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ButtonCoverDownloadBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passes, not a fixed
   * layout class.
   */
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

  /**
   * This is the only inflate method, and it needs a parent for the inflated views to go into.
   */
  @NonNull
  public static ButtonCoverDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the parameter name before inflate runs when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent at once, so there is no attachToParent
    // choice.
    inflater.inflate(AppResources.layout.button_cover_download, parent);
    // The parent is the root to bind, so lookups search all of its children, including any it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static ButtonCoverDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The five lookups run in field order, and the first null one ends the block with its id.
    missingId: {
      id = AppResources.id.deleteProgressBar;
      ProgressBar deleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ButtonCoverDownloadBinding(rootView, deleteProgressBar, imgStatus, progressBar,
          txtTitle, viewBackground);
    }
    // The message names the first of the five ids that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
