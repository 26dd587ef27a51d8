/*
 * Holds typed references to the registered_label layout: a dot image and a text view inside a
 * LinearLayout root. inflate creates the layout unattached, adds it to a parent on request, and
 * calls bind. bind finds premiumDot and then premiumTxt by id, building the holder only if both
 * exist. Otherwise it throws naming the first id that was not found.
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

public final class RegisteredLabelBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the inflated view cast to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  public final LinearLayout rootView;

  @NonNull
  public final GambitImageView premiumDot;

  @NonNull
  public final GambitTextView premiumTxt;

  public RegisteredLabelBinding(@NonNull LinearLayout rootView,
      @NonNull GambitImageView premiumDot, @NonNull GambitTextView premiumTxt) {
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
  public static RegisteredLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisteredLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while still
    // using the parent for layout parameters.
    View root = inflater.inflate(CardResources.layout.registered_label, parent, false);
    // This branch assumes parent is non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // premiumDot is searched first. If both views are absent, the message names premiumDot,
    // because the block exits at the first failed lookup.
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

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new RegisteredLabelBinding((LinearLayout) rootView, premiumDot, premiumTxt);
    }
    // The exception text carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
