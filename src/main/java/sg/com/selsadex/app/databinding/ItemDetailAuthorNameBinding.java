/*
 * Wraps a layout whose root is a CardView, exposed both as the root and as a separate card field,
 * together with one text-view child. inflate builds the tree from the layout resource and passes
 * it to bind. bind casts the root, then requires the text child, throwing a NullPointerException
 * naming it when it is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ItemDetailAuthorNameBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final CardView cardViewAuthor;

  @NonNull
  public final AppCompatTextView txtName;

  public ItemDetailAuthorNameBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewAuthor, @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.cardViewAuthor = cardViewAuthor;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAuthorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by addView when requested.
    View root = inflater.inflate(AppResources.layout.item_detail_author_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorNameBinding bind(@NonNull View rootView) {
    // The cast runs first, so a non-CardView root fails with ClassCastException before the text
    // lookup.
    CardView cardViewAuthor = (CardView) rootView;

    int id;
    missingId: {
      id = AppResources.id.txtName;
      // Only descendants of the card are searched, so txtName must be a child view.
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemDetailAuthorNameBinding((CardView) rootView, cardViewAuthor, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
