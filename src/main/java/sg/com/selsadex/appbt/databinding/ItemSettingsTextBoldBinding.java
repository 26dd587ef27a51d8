/*
 * Binds the item_settings_text_bold layout, which has message, subtitle and title texts and a
 * bottom line view. inflate builds that tree and always delegates to bind. bind checks the four
 * children one by one and creates the binding only if all exist; the first missing id is reported
 * through a NullPointerException.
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

public final class ItemSettingsTextBoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitTextView txtMessage;

  @NonNull
  public final GambitTextView txtSubTitle;

  @NonNull
  public final GambitTextView txtTitle;

  @NonNull
  public final View viewBottomLine;

  public ItemSettingsTextBoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitTextView txtMessage, @NonNull GambitTextView txtSubTitle,
      @NonNull GambitTextView txtTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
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
  public static ItemSettingsTextBoldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater generates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTextBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A supplied parent only contributes layout params, and
    // addView below attaches, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_settings_text_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTextBoldBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.txtMessage;
      GambitTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      GambitTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // txtTitle resolves through sg.com.selsadex.composescreen.R, unlike the other three ids.
      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      // viewBottomLine is typed as plain View, so any view class at this id is accepted.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemSettingsTextBoldBinding((ConstraintLayout) rootView, txtMessage, txtSubTitle,
          txtTitle, viewBottomLine);
    }
    // Example: with every text present but no bottom line, id is R.id.viewBottomLine, and the
    // message ends with its package:id/viewBottomLine name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
