/*
 * Holds typed references to the views of the offline-notice layout: a retry button, two text
 * views, a guideline and an image view. Both inflate overloads inflate that layout and pass its
 * root to bind. bind searches for each child by resource id and builds the instance only when all
 * five are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class NoInternetConnectionBinding implements ViewBinding {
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

  public NoInternetConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnTryAgain,
      @NonNull AppCompatTextView description, @NonNull Guideline guidelineWifiTop,
      @NonNull AppCompatImageView icWifiOffline, @NonNull AppCompatTextView title) {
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
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView is called separately, so bind gets the layout's own
    // root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed: if
    // btn_try_again is found but description is not, the error names description.
    missingId: {
      id = AppResources.id.btn_try_again;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = AppResources.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = AppResources.id.guidelineWifiTop;
      Guideline guidelineWifiTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWifiTop == null) {
        break missingId;
      }

      id = AppResources.id.ic_wifi_offline;
      AppCompatImageView icWifiOffline = ViewBindings.findChildViewById(rootView, id);
      if (icWifiOffline == null) {
        break missingId;
      }

      id = AppResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view error.
      return new NoInternetConnectionBinding((ConstraintLayout) rootView, btnTryAgain, description,
          guidelineWifiTop, icWifiOffline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
