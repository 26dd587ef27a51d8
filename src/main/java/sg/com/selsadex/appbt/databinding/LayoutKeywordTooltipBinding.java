/*
 * Binds the layout_keyword_tooltip layout, exposing its LinearLayoutCompat root, the same root
 * again as tooltipContainer, and the tooltip and dismiss text views. The inflate overloads inflate
 * the layout and delegate to bind, which can also take a tree inflated elsewhere. An instance is
 * created only when both text views are found by id.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class LayoutKeywordTooltipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat tooltipContainer;

  @NonNull
  public final AppCompatTextView tooltipDismissText;

  @NonNull
  public final AppCompatTextView tooltipText;

  public LayoutKeywordTooltipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat tooltipContainer, @NonNull AppCompatTextView tooltipDismissText,
      @NonNull AppCompatTextView tooltipText) {
    this.rootView = rootView;
    this.tooltipContainer = tooltipContainer;
    this.tooltipDismissText = tooltipDismissText;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeywordTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params; the view is attached afterwards by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_keyword_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordTooltipBinding bind(@NonNull View rootView) {
    // The root view doubles as the tooltip container.
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
    // The root cast runs before any lookup, so a root of another type fails with
    // ClassCastException before any id is checked. id is set before each search so that, after a
    // break, it names the first view not found.
    int id;
    missingId: {
      id = R.id.tooltip_dismiss_text;
      AppCompatTextView tooltipDismissText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDismissText == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      AppCompatTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new LayoutKeywordTooltipBinding(root, root, tooltipDismissText, tooltipText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
