/*
 * Gives typed access to a settings row whose ConstraintLayout root holds two GambitTextView
 * children. Both inflate overloads end in bind. bind looks up each child by id in order and builds
 * the binding only when all are found; otherwise it throws with the name of the first missing id.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class ItemSettingsChineseLanguageSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitTextView chineseSimplified;

  @NonNull
  public final GambitTextView chineseTraditional;

  public ItemSettingsChineseLanguageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitTextView chineseSimplified, @NonNull GambitTextView chineseTraditional) {
    this.rootView = rootView;
    this.chineseSimplified = chineseSimplified;
    this.chineseTraditional = chineseTraditional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsChineseLanguageSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsChineseLanguageSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout attributes apply while the inflater still does not attach the
    // view. addView below does the attaching, so the row itself, not parent, is returned. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_chinese_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsChineseLanguageSettingsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id of the lookup that failed. For example, if
    // chineseSimplified is found but chineseTraditional is not, the message names
    // chineseTraditional.
    missingId: {
      id = R.id.chineseSimplified;
      GambitTextView chineseSimplified = ViewBindings.findChildViewById(rootView, id);
      if (chineseSimplified == null) {
        break missingId;
      }

      id = R.id.chineseTraditional;
      GambitTextView chineseTraditional = ViewBindings.findChildViewById(rootView, id);
      if (chineseTraditional == null) {
        break missingId;
      }

      return new ItemSettingsChineseLanguageSettingsBinding((ConstraintLayout) rootView,
          chineseSimplified, chineseTraditional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
