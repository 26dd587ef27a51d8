/*
 * Holds typed references to the keyword tooltip layout's root and its dismiss and message text
 * views. Both inflate overloads end in bind, which finds each text view by resource ID. If one is
 * missing, bind throws a NullPointerException naming the first absent ID.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutKeywordTooltipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat tooltipContainer;

  @NonNull
  public final AppCompatTextView tooltipDismissText;

  @NonNull
  public final AppCompatTextView tooltipText;

  public LayoutKeywordTooltipBinding(@NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat tooltipContainer,
      @NonNull AppCompatTextView tooltipDismissText,
      @NonNull AppCompatTextView tooltipText) {
    this.root = root;
    this.tooltipContainer = tooltipContainer;
    this.tooltipDismissText = tooltipDismissText;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static LayoutKeywordTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout attributes, so whoever adds the
    // view supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeywordTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_keyword_tooltip, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflater above was told not to attach, so this is the
      // only place the view is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeywordTooltipBinding bind(@NonNull View rootView) {
    int id;
    // The root view is also the tooltip container.
    LinearLayoutCompat tooltipContainer = (LinearLayoutCompat) rootView;
    // The cast above has already run, so a root that is not a LinearLayoutCompat throws
    // ClassCastException before any missing child is reported.
    missingId: {
      id = AppResources.id.tooltip_dismiss_text;
      AppCompatTextView tooltipDismissText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDismissText == null) {
        break missingId;
      }
      id = AppResources.id.tooltip_text;
      AppCompatTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }
      return new LayoutKeywordTooltipBinding((LinearLayoutCompat) rootView, tooltipContainer,
          tooltipDismissText, tooltipText);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
