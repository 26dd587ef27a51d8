/*
 * Wraps an item layout with a ConstraintLayout root holding one image view and one text view. The
 * inflate overloads build the tree from the layout resource and end in bind. bind can also wrap a
 * tree inflated elsewhere. bind looks up the image first and then the text, returning a binding
 * only when both exist and throwing a NullPointerException with the missing resource name
 * otherwise.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class ItemAttachmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentImage;

  @NonNull
  public final AppCompatTextView attachmentName;

  public ItemAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachmentImage, @NonNull AppCompatTextView attachmentName) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentName = attachmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag. The parent only lets the inflater create
    // layout params, and addView does any attaching.
    View root = inflater.inflate(AppResources.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID being searched when the lookup failed. For example, a missing
    // attachmentName with a present attachmentImage produces a message naming attachmentName.
    missingId: {
      id = AppResources.id.attachmentImage;
      // The lookup searches the root's descendants, not the root itself.
      AppCompatImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = AppResources.id.attachmentName;
      AppCompatTextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAttachmentBinding((ConstraintLayout) rootView, attachmentImage, attachmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
