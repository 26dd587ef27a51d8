/*
 * Gives typed access to the offline screen: a ConstraintLayout with a retry button, an image,
 * title and description text, and a guideline. inflate creates the tree, attaches it if asked, and
 * passes the root to bind. bind checks the children in field order and fails on the first one it
 * cannot find. A lookup succeeds only if the runtime view carries the same id value that the
 * referenced resource class holds.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

/**
 * Binds the no internet connection layout. The layout comes from sg.com.selsadex.appbt.R, while the
 * child ids come from three different R classes.
 */
public final class NoInternetConnectionBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind requires the bound view to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Guideline guidelineWifiTop;

  @NonNull
  public final AppCompatImageView icWifiOffline;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The runtime objects at these ids must be instances of these AppCompat classes or their
   * subclasses, since each lookup is assigned at that type.
   */
  public NoInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTryAgain, @NonNull AppCompatTextView description,
      @NonNull Guideline guidelineWifiTop, @NonNull AppCompatImageView icWifiOffline,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.description = description;
    this.guidelineWifiTop = guidelineWifiTop;
    this.icWifiOffline = icWifiOffline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is fully qualified because the bare R in this class refers to the imported
    // class; inflating detached lets the flag below decide whether to attach.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.no_internet_connection, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Only this id is written against the bare imported R; the description, guideline and image
      // ids below use the fully qualified name.
      id = R.id.btn_try_again;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.guidelineWifiTop;
      Guideline guidelineWifiTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWifiTop == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.ic_wifi_offline;
      AppCompatImageView icWifiOffline = ViewBindings.findChildViewById(rootView, id);
      if (icWifiOffline == null) {
        break missingId;
      }

      // title is taken from sg.com.selsadex.R. The missing-view message resolves it through rootView's
      // resources, which must know that id for getResourceName to succeed.
      id = sg.com.selsadex.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new NoInternetConnectionBinding((ConstraintLayout) rootView, btnTryAgain, description,
          guidelineWifiTop, icWifiOffline, title);
    }
    // For example, if btnTryAgain is found but description is not, id holds the description id,
    // and its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
