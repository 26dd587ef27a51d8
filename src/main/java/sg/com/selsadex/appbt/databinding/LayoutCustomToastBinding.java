/*
 * Binds the toast layout: a LinearLayoutCompat root holding an image card, an image and two text
 * views, each exposed as a final field. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id and either returns a fully populated binding or
 * throws. getRoot returns the root so the caller can show or attach the whole tree.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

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
    // Shorthand for inflating with no container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached; addView attaches it only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Each lookup stores its id before searching, and a break skips every later lookup. If both
    // the image and the title are missing, only card_view_image is reported.
    missingId: {
      id = R.id.card_view_image;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      // The toast layout field is the root itself, cast rather than looked up. It can never be
      // reported as missing and is the same object as rootView.
      LinearLayoutCompat customToastLayout = (LinearLayoutCompat) rootView;

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      AppCompatTextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toastTitle;
      AppCompatTextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      return new LayoutCustomToastBinding((LinearLayoutCompat) rootView, cardViewImage,
          customToastLayout, imageView1, toastMessage, toastTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the failing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
