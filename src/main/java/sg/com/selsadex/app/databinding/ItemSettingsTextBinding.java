/*
 * Gives typed access to the child views of the item_settings_text layout: four text views and a
 * plain view at the bottom. A holder comes from either inflate method or from bind on an existing
 * root, and all three paths end in bind. bind resolves all five ids in a fixed order and returns a
 * holder only when every one resolves, so a holder never has a missing view.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.R;

public final class ItemSettingsTextBinding implements ViewBinding {
  /**
   * Top view of the layout, taken from bind's argument by a cast. getRoot hands it out so the item
   * can be added to a list or container.
   */
  public final ConstraintLayout root;

  @NonNull
  public final GambitTextView txtMessage;

  @NonNull
  public final GambitTextView txtPremiumAccessDescription;

  @NonNull
  public final GambitTextView txtSubTitle;

  @NonNull
  public final GambitTextView txtTitle;

  @NonNull
  public final View viewBottomLine;

  public ItemSettingsTextBinding(ConstraintLayout root, GambitTextView txtMessage,
      GambitTextView txtPremiumAccessDescription, GambitTextView txtSubTitle,
      GambitTextView txtTitle, View viewBottomLine) {
    this.root = root;
    this.txtMessage = txtMessage;
    this.txtPremiumAccessDescription = txtPremiumAccessDescription;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params sized for
    // that parent. It is added by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_settings_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTextBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for all five lookups. Because id is set just before each lookup,
    // the value that reaches the error path is the id that came back null, checked in the order
    // txtMessage, txtPremiumAccessDescription, txtSubTitle, txtTitle, viewBottomLine.
    missingId: {
      id = R.id.txtMessage;
      GambitTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtPremiumAccessDescription;
      GambitTextView txtPremiumAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumAccessDescription == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      GambitTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast means a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ItemSettingsTextBinding((ConstraintLayout) rootView, txtMessage,
          txtPremiumAccessDescription, txtSubTitle, txtTitle, viewBottomLine);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For
    // example, if only txtSubTitle is absent, the earlier two lookups pass, and the message ends
    // in id/txtSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
