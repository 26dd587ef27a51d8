/*
 * Binds the item_article_detail_datetime_dropdown layout, which is a lone AppCompatTextView, so
 * the root and detailDatetime are one view. inflate builds it without attaching, calls addView on
 * the parent only when attachToParent is true, and then bind casts the root directly.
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

public final class ItemArticleDetailDatetimeDropdownBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView detailDatetime;

  public ItemArticleDetailDatetimeDropdownBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView detailDatetime) {
    this.rootView = rootView;
    this.detailDatetime = detailDatetime;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailDatetimeDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailDatetimeDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_article_detail_datetime_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailDatetimeDropdownBinding bind(@NonNull View rootView) {
    // The only validation bind performs: a null root throws NullPointerException with the message
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is any other view type.
    AppCompatTextView detailDatetime = (AppCompatTextView) rootView;

    return new ItemArticleDetailDatetimeDropdownBinding((AppCompatTextView) rootView,
        detailDatetime);
  }
}
