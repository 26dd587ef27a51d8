/*
 * Ties the custom toast layout to typed fields. The inflate overloads expand the layout resource
 * and may add it to a parent, then hand the root to bind. bind looks up each required child by id
 * and builds the binding. The root LinearLayoutCompat is also used as customToastLayout, so those
 * two fields hold the same object. If any child is missing, bind throws a NullPointerException, so
 * callers get either a full binding or none.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final LinearLayoutCompat customToastLayout;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatTextView toastMessage;

  @NonNull
  public final AppCompatTextView toastTitle;

  public LayoutCustomToastBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardViewImage, @NonNull LinearLayoutCompat customToastLayout,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatTextView toastMessage,
      @NonNull AppCompatTextView toastTitle) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.customToastLayout = customToastLayout;
    this.imageView1 = imageView1;
    this.toastMessage = toastMessage;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without adding the view. The add happens below, and only when asked. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(AppResources.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.card_view_image;
      // findChildViewById searches the views beneath rootView, not rootView itself. It returns
      // null when nothing matches, and that sends control to the throw after the block.
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      // The root itself is the customToastLayout, so it is cast rather than looked up. A root of
      // another type fails here with ClassCastException, after card_view_image has already been
      // found.
      LinearLayoutCompat customToastLayout = (LinearLayoutCompat) rootView;

      id = AppResources.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = AppResources.id.toastMessage;
      AppCompatTextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = AppResources.id.toastTitle;
      AppCompatTextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      return new LayoutCustomToastBinding((LinearLayoutCompat) rootView, cardViewImage,
          customToastLayout, imageView1, toastMessage, toastTitle);
    }
    // This line is reached only through a break. getResourceName turns the id recorded by the
    // failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
