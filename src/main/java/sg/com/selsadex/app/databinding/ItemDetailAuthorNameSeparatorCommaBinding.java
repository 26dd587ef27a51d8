/*
 * Wraps a layout whose root is one AppCompatTextView; the inflate overloads route to bind, which
 * casts that view and keeps it under both field names, with no child lookup.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.app.AppResources;

public final class ItemDetailAuthorNameSeparatorCommaBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  public ItemDetailAuthorNameSeparatorCommaBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorCommaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorCommaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; the branch below
    // attaches the view itself and dereferences parent, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(AppResources.layout.item_detail_author_name_separator_comma, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorCommaBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException naming rootView for callers that bypass the NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    AppCompatTextView text = (AppCompatTextView) rootView;

    // rootView and text end up as one object, and any root that is not an AppCompatTextView has
    // already failed the cast above.
    return new ItemDetailAuthorNameSeparatorCommaBinding((AppCompatTextView) rootView, text);
  }
}
