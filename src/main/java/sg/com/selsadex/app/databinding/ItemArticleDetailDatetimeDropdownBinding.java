/*
 * Wraps a dropdown layout consisting solely of one text view, exposed both as the root and as the
 * date-time field. The inflate overloads build the view from the layout resource and end in bind.
 * bind performs no ID lookups, only a null check and a cast, so both fields always point to the
 * same view.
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

public final class ItemArticleDetailDatetimeDropdownBinding implements ViewBinding {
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
    // The parent, when given, only shapes the root's layout params. Attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_article_detail_datetime_dropdown, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailDatetimeDropdownBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException, because the layout's sole view is
    // expected to be this text view.
    AppCompatTextView detailDatetime = (AppCompatTextView) rootView;

    return new ItemArticleDetailDatetimeDropdownBinding((AppCompatTextView) rootView,
        detailDatetime);
  }
}
