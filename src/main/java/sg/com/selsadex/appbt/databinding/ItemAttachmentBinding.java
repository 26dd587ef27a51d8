/*
 * Binds the item_attachment layout to typed references: a ConstraintLayout root holding an image
 * view and a text view. Each inflate overload creates the view tree and passes it to bind, which
 * looks up both children by id and builds the object, so every binding made by these factories
 * goes through bind. The layout id comes from the fully qualified R class, while bind takes its
 * child ids from the imported R class.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout attachmentRoot;

  @NonNull
  public final AppCompatImageView attachmentImage;

  @NonNull
  public final AppCompatTextView attachmentName;

  public ItemAttachmentBinding(@NonNull ConstraintLayout attachmentRoot,
      @NonNull AppCompatImageView attachmentImage, @NonNull AppCompatTextView attachmentName) {
    this.attachmentRoot = attachmentRoot;
    this.attachmentImage = attachmentImage;
    this.attachmentName = attachmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return attachmentRoot;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached; attaching is done explicitly just below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error.
    int id;
    missingId: {
      id = R.id.attachmentImage;
      AppCompatImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachmentName;
      AppCompatTextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // the missing-view error can apply.
      return new ItemAttachmentBinding((ConstraintLayout) rootView, attachmentImage,
          attachmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
