/*
 * Wraps a row layout with a LinearLayout root and two text-view children. inflate builds the tree
 * from the layout resource and passes it to bind, which can also wrap an existing tree. bind finds
 * both children in a fixed order and constructs the object only if both exist. Otherwise it throws
 * a NullPointerException naming the first missing resource.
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

public final class ItemArticleDetailSourceBinding implements ViewBinding {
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
    // The inflater never attaches. The parent supplies layout params, and addView attaches when
    // requested.
    View root = inflater.inflate(AppResources.layout.item_article_detail_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailSourceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it on the missing view. If
    // textDivider is absent, the textSource lookup never runs and the message names textDivider.
    missingId: {
      id = AppResources.id.textDivider;
      AppCompatTextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = AppResources.id.textSource;
      AppCompatTextView textSource = ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. Both children are
      // non-null here.
      return new ItemArticleDetailSourceBinding((LinearLayout) rootView, textDivider, textSource);
    }
    // The message uses the full resource name of the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
