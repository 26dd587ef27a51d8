/*
 * Binds the item_article_detail_source layout: a LinearLayout root with two AppCompatTextViews,
 * textDivider and textSource. inflate creates the root unattached, adds it to the parent when
 * asked, and calls bind. bind checks textDivider first and textSource second inside a labelled
 * block, and the first id not found is reported by resource name in a NullPointerException.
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

public final class ItemArticleDetailSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textDivider;

  @NonNull
  public final AppCompatTextView textSource;

  public ItemArticleDetailSourceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textDivider, @NonNull AppCompatTextView textSource) {
    this.rootView = rootView;
    this.textDivider = textDivider;
    this.textSource = textSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters until addView
    // runs below.
    View root = inflater.inflate(R.layout.item_article_detail_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the exception names textDivider, because the block exits at the
      // first null.
      id = R.id.textDivider;
      AppCompatTextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.textSource;
      AppCompatTextView textSource = ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when both lookups succeed.
      return new ItemArticleDetailSourceBinding((LinearLayout) rootView, textDivider, textSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
