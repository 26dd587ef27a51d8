/*
 * Wraps a layout with a LinearLayout root and two text-view children. inflate builds the tree from
 * the layout resource and passes it to bind, which can also wrap an existing tree. bind requires
 * both children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ItemDetailAuthorDesignationBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView articleAuthors;

  @NonNull
  public final AppCompatTextView textBy;

  public ItemDetailAuthorDesignationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView articleAuthors, @NonNull AppCompatTextView textBy) {
    this.rootView = rootView;
    this.articleAuthors = articleAuthors;
    this.textBy = textBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAuthorDesignationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorDesignationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent provides layout params, and addView below attaches
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_detail_author_designation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorDesignationBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the failed lookup. If
    // articleAuthors is missing, textBy is never searched and the message names articleAuthors.
    missingId: {
      id = AppResources.id.articleAuthors;
      AppCompatTextView articleAuthors = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthors == null) {
        break missingId;
      }

      id = AppResources.id.textBy;
      AppCompatTextView textBy = ViewBindings.findChildViewById(rootView, id);
      if (textBy == null) {
        break missingId;
      }

      // Both children are non-null at this point. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemDetailAuthorDesignationBinding((LinearLayout) rootView, articleAuthors,
          textBy);
    }
    // Resolves the stored ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
