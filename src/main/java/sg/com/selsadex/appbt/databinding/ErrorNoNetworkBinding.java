/*
 * Binds the error_no_network layout, a ConstraintLayout with a header text and a message text.
 * Both inflate overloads pass the root to bind, which requires both children. It throws a
 * NullPointerException naming the first missing one, checking errorHeader before errorMessage.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ErrorNoNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorHeader;

  @NonNull
  public final AppCompatTextView errorMessage;

  public ErrorNoNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorHeader, @NonNull AppCompatTextView errorMessage) {
    this.rootView = rootView;
    this.errorHeader = errorHeader;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the view take layout params without
    // being added. Adding waits for the attachToParent check.
    View root = inflater.inflate(R.layout.error_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      AppCompatTextView errorHeader = ViewBindings.findChildViewById(rootView, R.id.errorHeader);
      if (errorHeader == null) {
        id = R.id.errorHeader;
        break missingId;
      }

      // The lookup uses an ID from a different R class than errorHeader, and the failure branch
      // reports that same ID.
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView,
          com.zb.sph.zaobaosingapore.R.id.errorMessage);
      if (errorMessage == null) {
        id = com.zb.sph.zaobaosingapore.R.id.errorMessage;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both views are found; a root of another
      // type throws ClassCastException here.
      return new ErrorNoNetworkBinding((ConstraintLayout) rootView, errorHeader, errorMessage);
    }
    // For example, with errorHeader present but errorMessage absent, the message ends in
    // package:id/errorMessage form, using that other package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
