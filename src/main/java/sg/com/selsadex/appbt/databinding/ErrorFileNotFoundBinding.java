/*
 * Binds the error_file_not_found layout, a ConstraintLayout with a header text view and a message
 * text view. inflate creates the root and hands it to bind. bind looks up errorHeader, then
 * errorMessage, among the root's children and throws a NullPointerException naming the first one
 * missing.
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

public final class ErrorFileNotFoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorHeader;

  /**
   * This view is looked up with an ID from a different R class than errorHeader's.
   */
  @NonNull
  public final AppCompatTextView errorMessage;

  public ErrorFileNotFoundBinding(@NonNull ConstraintLayout rootView,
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
  public static ErrorFileNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorFileNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflation only for layout params; attaching to it is a separate step
    // below.
    View root = inflater.inflate(R.layout.error_file_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFileNotFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This view is checked first, so a layout lacking both views reports errorHeader.
      AppCompatTextView errorHeader = ViewBindings.findChildViewById(rootView, R.id.errorHeader);
      if (errorHeader == null) {
        id = R.id.errorHeader;
        break missingId;
      }

      // errorMessage's ID comes from com.zb.sph.zaobaosingapore.R while errorHeader's comes from
      // sg.com.selsadex.appbt.R. The check and the message use the same constant, so the error names
      // that exact resource.
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView,
          com.zb.sph.zaobaosingapore.R.id.errorMessage);
      if (errorMessage == null) {
        id = com.zb.sph.zaobaosingapore.R.id.errorMessage;
        break missingId;
      }

      return new ErrorFileNotFoundBinding((ConstraintLayout) rootView, errorHeader, errorMessage);
    }
    // This point is reached only through a break, with id set to the missing view. getResourceName
    // gives the full package:id/name, so the message shows which package the ID belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
