/*
 * Binds the item_article_detail_datetime layout, whose root is a single AppCompatTextView, so
 * rootView and detailDatetime refer to the same view. inflate creates it unattached, adds it to
 * the parent on request, and bind casts the root without any id lookup.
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

public final class ItemArticleDetailDatetimeBinding implements ViewBinding {
  @NonNull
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
    View root = inflater.inflate(R.layout.item_article_detail_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailDatetimeBinding bind(@NonNull View rootView) {
    // No child lookup happens, so this explicit check is the only guard against a null root; it
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView detailDatetime = (AppCompatTextView) rootView;

    return new ItemArticleDetailDatetimeBinding((AppCompatTextView) rootView, detailDatetime);
  }
}
