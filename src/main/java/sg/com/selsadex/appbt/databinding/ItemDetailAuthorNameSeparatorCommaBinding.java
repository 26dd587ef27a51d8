/*
 * Binds item_detail_author_name_separator_comma, whose whole layout is one text view. Inflating
 * follows the same path as in the other bindings, but bind performs no id lookup: it checks the
 * root for null, casts it and passes that one view as both constructor arguments, so
 * separatorCommaRoot and text refer to the same object.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.appbt.R;

public final class ItemDetailAuthorNameSeparatorCommaBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView separatorCommaRoot;

  @NonNull
  public final AppCompatTextView text;

  public ItemDetailAuthorNameSeparatorCommaBinding(
      @NonNull AppCompatTextView separatorCommaRoot, @NonNull AppCompatTextView text) {
    this.separatorCommaRoot = separatorCommaRoot;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return separatorCommaRoot;
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorCommaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorCommaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_detail_author_name_separator_comma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorCommaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppCompatTextView.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemDetailAuthorNameSeparatorCommaBinding((AppCompatTextView) rootView, text);
  }
}
