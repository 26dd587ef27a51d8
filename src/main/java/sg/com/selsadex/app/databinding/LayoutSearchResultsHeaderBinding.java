/*
 * Binds the layout_search_results_header resource differently from a layout with its own root.
 * inflate adds the layout's views directly into a required parent, and bind then treats that
 * parent as the root. bind looks up a radio group, two radio buttons and three GambitTextView
 * labels by id, in that order, and throws a NullPointerException naming the first one that is
 * absent. The root is typed as plain View because it is whatever container the caller supplies.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

/**
 * Layout binding for AppResources.layout.layout_search_results_header
 */
public final class LayoutSearchResultsHeaderBinding implements ViewBinding {
  @NonNull
  public final RadioGroup radioSearchFilter;

  @NonNull
  public final RadioButton radioSearchRecent;

  @NonNull
  public final RadioButton radioSearchRelevance;

  @NonNull
  public final GambitTextView textViewSearchLabel;

  @NonNull
  public final GambitTextView textViewSearchText;

  @NonNull
  public final GambitTextView textViewShowBy;

  /**
   * The view given to bind; after inflate this is the caller's parent, not a view created by the
   * inflater.
   */
  public final View root;

  /**
   * There is no overload without a parent and no attach flag, so the layout's views are always
   * added into parent.
   */
  @NonNull
  public static LayoutSearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails early with the
    // parameter name instead of passing null to the inflater and to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become parent's
    // descendants.
    inflater.inflate(AppResources.layout.layout_search_results_header, parent);
    // parent is bound rather than the inflater's return value, so the lookups run under parent and
    // getRoot returns parent.
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  public LayoutSearchResultsHeaderBinding(View root, RadioGroup radioSearchFilter,
      RadioButton radioSearchRecent, RadioButton radioSearchRelevance,
      GambitTextView textViewSearchLabel, GambitTextView textViewSearchText,
      GambitTextView textViewShowBy) {
    this.root = root;
    this.radioSearchFilter = radioSearchFilter;
    this.radioSearchRecent = radioSearchRecent;
    this.radioSearchRelevance = radioSearchRelevance;
    this.textViewSearchLabel = textViewSearchLabel;
    this.textViewSearchText = textViewSearchText;
    this.textViewShowBy = textViewShowBy;
  }

  /**
   * Bind method for layout resource AppResources.layout.layout_search_results_header.
   */
  @NonNull
  public static LayoutSearchResultsHeaderBinding bind(@NonNull View view) {
    // id is updated before each lookup so that a break leaves it at the first missing id; for
    // example, a missing radioSearchRelevance is reported even though the two views before it were
    // found.
    int id;
    missingId: {
      id = AppResources.id.radioSearchFilter;
      RadioGroup radioSearchFilter = ViewBindings.findChildViewById(view, id);
      if (radioSearchFilter == null) {
        break missingId;
      }

      id = AppResources.id.radioSearchRecent;
      RadioButton radioSearchRecent = ViewBindings.findChildViewById(view, id);
      if (radioSearchRecent == null) {
        break missingId;
      }

      id = AppResources.id.radioSearchRelevance;
      RadioButton radioSearchRelevance = ViewBindings.findChildViewById(view, id);
      if (radioSearchRelevance == null) {
        break missingId;
      }

      id = AppResources.id.textViewSearchLabel;
      GambitTextView textViewSearchLabel = ViewBindings.findChildViewById(view, id);
      if (textViewSearchLabel == null) {
        break missingId;
      }

      id = AppResources.id.textViewSearchText;
      GambitTextView textViewSearchText = ViewBindings.findChildViewById(view, id);
      if (textViewSearchText == null) {
        break missingId;
      }

      id = AppResources.id.textViewShowBy;
      GambitTextView textViewShowBy = ViewBindings.findChildViewById(view, id);
      if (textViewShowBy == null) {
        break missingId;
      }

      // No cast is needed, because the root field is declared as View and accepts any container.
      return new LayoutSearchResultsHeaderBinding(view, radioSearchFilter, radioSearchRecent,
          radioSearchRelevance, textViewSearchLabel, textViewSearchText, textViewShowBy);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
