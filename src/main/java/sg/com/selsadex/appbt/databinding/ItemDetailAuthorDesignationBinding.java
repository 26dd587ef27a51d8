/*
 * Binds the item_detail_author_designation layout, a LinearLayout root with two text views,
 * articleAuthors and textBy. inflate creates the tree and delegates to bind, which finds both text
 * views under the root and either returns a fully populated binding or throws, naming the first id
 * it could not find.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemDetailAuthorDesignationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout designationRoot;

  @NonNull
  public final AppCompatTextView articleAuthors;

  @NonNull
  public final AppCompatTextView textBy;

  public ItemDetailAuthorDesignationBinding(@NonNull LinearLayout designationRoot,
      @NonNull AppCompatTextView articleAuthors, @NonNull AppCompatTextView textBy) {
    this.designationRoot = designationRoot;
    this.articleAuthors = articleAuthors;
    this.textBy = textBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return designationRoot;
  }

  @NonNull
  public static ItemDetailAuthorDesignationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorDesignationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; when attachToParent is true the root is added to parent
    // afterwards, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_author_designation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorDesignationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error.
    int id;
    missingId: {
      // articleAuthors is looked up before textBy, so if both are missing the message reports
      // articleAuthors.
      id = R.id.articleAuthors;
      AppCompatTextView articleAuthors = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthors == null) {
        break missingId;
      }

      id = R.id.textBy;
      AppCompatTextView textBy = ViewBindings.findChildViewById(rootView, id);
      if (textBy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is anything other than a LinearLayout.
      return new ItemDetailAuthorDesignationBinding((LinearLayout) rootView, articleAuthors, textBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
