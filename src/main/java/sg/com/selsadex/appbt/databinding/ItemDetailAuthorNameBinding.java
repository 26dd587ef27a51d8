/*
 * Binds the item_detail_author_name layout, whose root is a CardView containing a text view named
 * txtName. bind exposes the root twice, as authorNameRoot and as cardViewAuthor, and txtName is
 * the only view it has to look up.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemDetailAuthorNameBinding implements ViewBinding {
  @NonNull
  public final CardView authorNameRoot;

  /**
   * Same object as authorNameRoot whenever the binding comes from bind.
   */
  @NonNull
  public final CardView cardViewAuthor;

  @NonNull
  public final AppCompatTextView txtName;

  public ItemDetailAuthorNameBinding(@NonNull CardView authorNameRoot,
      @NonNull CardView cardViewAuthor, @NonNull AppCompatTextView txtName) {
    this.authorNameRoot = authorNameRoot;
    this.cardViewAuthor = cardViewAuthor;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return authorNameRoot;
  }

  @NonNull
  public static ItemDetailAuthorNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_author_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorNameBinding bind(@NonNull View rootView) {
    // The root card doubles as cardViewAuthor.
    int id;
    missingId: {
      // No lookup is done for the card: the cast alone yields it, and a root that is not a
      // CardView throws ClassCastException here rather than the missing-view error.
      CardView cardViewAuthor2 = (CardView) rootView;

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Passing the cast card for both parameters keeps getRoot and cardViewAuthor pointing at one
      // view.
      return new ItemDetailAuthorNameBinding((CardView) rootView, cardViewAuthor2, txtName);
    }
    // Reached only when txtName is absent, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
