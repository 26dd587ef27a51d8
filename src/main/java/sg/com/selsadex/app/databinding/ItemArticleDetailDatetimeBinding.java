/*
 * Wraps a layout made of a single text view, exposing that one view both as the root and as the
 * date-time field. inflate builds it from the layout resource and passes it to bind. bind does no
 * child lookups; it only checks for null and casts, so both fields refer to the same object.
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

public final class ItemArticleDetailDatetimeBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView detailDatetime;

  public ItemArticleDetailDatetimeBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemArticleDetailDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, while attaching is left to addView
    // below.
    View root = inflater.inflate(AppResources.layout.item_article_detail_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailDatetimeBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView" before the cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not an AppCompatTextView. Because no IDs are
    // looked up, any such view is accepted.
    AppCompatTextView detailDatetime = (AppCompatTextView) rootView;

    return new ItemArticleDetailDatetimeBinding((AppCompatTextView) rootView, detailDatetime);
  }
}
