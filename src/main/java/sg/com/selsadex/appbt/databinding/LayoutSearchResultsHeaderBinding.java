/*
 * Holds typed references to the search results header's radio filter group, its two radio options
 * and its three text labels, so callers skip repeated id lookups. The only path that builds views
 * is inflate, which adds the layout's views straight into a supplied parent and then hands that
 * parent to bind, making the parent the binding's root. bind can also be called on its own to wrap
 * a hierarchy that was inflated elsewhere.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class LayoutSearchResultsHeaderBinding implements ViewBinding {
  /**
   * Holds the parent the views were inflated into when built by inflate, or else whatever view was
   * passed to bind; it is typed as a plain View, so any container can act as the root.
   */
  @NonNull
  public final View rootView;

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

  public LayoutSearchResultsHeaderBinding(@NonNull View rootView,
      @NonNull RadioGroup radioSearchFilter, @NonNull RadioButton radioSearchRecent,
      @NonNull RadioButton radioSearchRelevance, @NonNull GambitTextView textViewSearchLabel,
      @NonNull GambitTextView textViewSearchText, @NonNull GambitTextView textViewShowBy) {
    this.rootView = rootView;
    this.radioSearchFilter = radioSearchFilter;
    this.radioSearchRecent = radioSearchRecent;
    this.radioSearchRelevance = radioSearchRelevance;
    this.textViewSearchLabel = textViewSearchLabel;
    this.textViewSearchText = textViewSearchText;
    this.textViewShowBy = textViewShowBy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parent even though it is annotated non-null, because the inflate call below
    // attaches to it and bind then searches inside it; a null fails here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null parent, this two-argument inflate
    // attaches the new views to parent, so there is no separate root to keep.
    inflater.inflate(R.layout.layout_search_results_header, parent);
    // Binding against parent means every required id is searched for among all of parent's
    // descendants, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutSearchResultsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.radioSearchFilter;
      RadioGroup radioSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioSearchFilter == null) {
        break missingId;
      }

      id = R.id.radioSearchRecent;
      RadioButton radioSearchRecent = ViewBindings.findChildViewById(rootView, id);
      if (radioSearchRecent == null) {
        break missingId;
      }

      id = R.id.radioSearchRelevance;
      RadioButton radioSearchRelevance = ViewBindings.findChildViewById(rootView, id);
      if (radioSearchRelevance == null) {
        break missingId;
      }

      id = R.id.textViewSearchLabel;
      GambitTextView textViewSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchLabel == null) {
        break missingId;
      }

      id = R.id.textViewSearchText;
      GambitTextView textViewSearchText = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearchText == null) {
        break missingId;
      }

      id = R.id.textViewShowBy;
      GambitTextView textViewShowBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowBy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the views found are stored as they are in the
      // fields.
      return new LayoutSearchResultsHeaderBinding(rootView, radioSearchFilter, radioSearchRecent,
          radioSearchRelevance, textViewSearchLabel, textViewSearchText, textViewShowBy);
    }
    // id still holds the last id tried. For example, if the filter group and both radio buttons
    // are found but textViewSearchLabel is not, id is R.id.textViewSearchLabel and that resource's
    // full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
