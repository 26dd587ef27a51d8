/*
 * Holds direct references to the two children of the free_label layout, a GambitImageView and a
 * GambitTextView, under a LinearLayout root, so callers need not look them up again. Either
 * inflate overload builds the view tree and passes it to bind, which finds each required child by
 * id and throws a named error if one is absent.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class FreeLabelBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final GambitImageView premiumDot;

  @NonNull
  public final GambitTextView premiumTxt;

  public FreeLabelBinding(LinearLayout rootView, GambitImageView premiumDot,
      GambitTextView premiumTxt) {
    this.rootView = rootView;
    this.premiumDot = premiumDot;
    this.premiumTxt = premiumTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters and the explicit addView below does the attaching. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(CardResources.layout.free_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeLabelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this labelled block lets the message
    // below name the first child not found. For example, if premiumDot exists but premiumTxt does
    // not, the message names premiumTxt.
    missingId: {
      id = CardResources.id.premiumDot;
      GambitImageView premiumDot = ViewBindings.findChildViewById(rootView, id);
      if (premiumDot == null) {
        break missingId;
      }

      id = CardResources.id.premiumTxt;
      GambitTextView premiumTxt = ViewBindings.findChildViewById(rootView, id);
      if (premiumTxt == null) {
        break missingId;
      }

      // The cast expects the bound root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new FreeLabelBinding((LinearLayout) rootView, premiumDot, premiumTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
