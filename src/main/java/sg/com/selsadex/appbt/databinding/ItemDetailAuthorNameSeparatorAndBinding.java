/*
 * Binds item_detail_author_name_separator_and, a layout made of a single text view. No child
 * lookup happens: bind casts the root itself and stores it as both separatorAndRoot and text, so
 * when bind builds the object the two fields are the same view.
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

public final class ItemDetailAuthorNameSeparatorAndBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView separatorAndRoot;

  @NonNull
  public final AppCompatTextView text;

  public ItemDetailAuthorNameSeparatorAndBinding(@NonNull AppCompatTextView separatorAndRoot,
      @NonNull AppCompatTextView text) {
    this.separatorAndRoot = separatorAndRoot;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return separatorAndRoot;
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorAndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorAndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_author_name_separator_and, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorNameSeparatorAndBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException labelled rootView,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; there are no ids to report.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemDetailAuthorNameSeparatorAndBinding((AppCompatTextView) rootView, text);
  }
}
