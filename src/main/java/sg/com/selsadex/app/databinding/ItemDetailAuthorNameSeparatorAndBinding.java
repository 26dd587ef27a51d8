/*
 * Wraps a layout whose root is a single AppCompatTextView, so both inflate overloads end in bind,
 * which only casts the given view and stores it as both rootView and text.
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

public final class ItemDetailAuthorNameSeparatorAndBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  public ItemDetailAuthorNameSeparatorAndBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemDetailAuthorNameSeparatorAndBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorAndBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view; adding happens by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.item_detail_author_name_separator_and, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorAndBinding bind(@NonNull View rootView) {
    // Callers that ignore the NonNull annotation get a NullPointerException naming the argument
    // before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    AppCompatTextView text = (AppCompatTextView) rootView;

    // Both fields hold the same object, so a change made through text also changes the root.
    return new ItemDetailAuthorNameSeparatorAndBinding((AppCompatTextView) rootView, text);
  }
}
