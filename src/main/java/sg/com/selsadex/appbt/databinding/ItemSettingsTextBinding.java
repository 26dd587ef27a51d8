/*
 * Binds the item_settings_text layout: four GambitTextView texts for message, premium access
 * description, subtitle and title, plus a bottom line view. inflate creates the tree from
 * item_settings_text and passes it to bind. bind resolves the five children in field order and
 * constructs the binding only when every one is found. Otherwise it throws with the resource name
 * of the first absent id, so later ids are never looked up.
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

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class ItemSettingsTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public ItemSettingsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitTextView txtMessage, @NonNull GambitTextView txtPremiumAccessDescription,
      @NonNull GambitTextView txtSubTitle, @NonNull GambitTextView txtTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtPremiumAccessDescription = txtPremiumAccessDescription;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false is passed deliberately, so a non-null parent only shapes the layout params.
    // Attaching happens in the explicit addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_settings_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because id is assigned
    // before each search, it still names the failing view once control leaves the block.
    missingId: {
      id = R.id.txtMessage;
      GambitTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtPremiumAccessDescription;
      // If a view has this id but is not a GambitTextView, this line throws ClassCastException,
      // because the generic lookup result is cast at the assignment.
      GambitTextView txtPremiumAccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumAccessDescription == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      GambitTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // Only txtTitle reads its id from sg.com.selsadex.composescreen.R; the other four use the
      // imported R.
      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ItemSettingsTextBinding((ConstraintLayout) rootView, txtMessage,
          txtPremiumAccessDescription, txtSubTitle, txtTitle, viewBottomLine);
    }
    // Example: if txtSubTitle is absent, txtMessage and txtPremiumAccessDescription were already
    // found and id is R.id.txtSubTitle. The exception text is then the fixed prefix followed by a
    // package:id/txtSubTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
