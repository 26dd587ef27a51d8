/*
 * Binds the premium_label layout, a ConstraintLayout root holding a GambitTextView and a plain
 * TextView, both required. inflate creates the tree and passes its root to bind. bind looks up
 * premiumTxt, then tvGiftArticle, and throws a NullPointerException naming the first absent id.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class PremiumLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitTextView premiumTxt;

  /**
   * Declared as a plain TextView, so any TextView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView tvGiftArticle;

  public PremiumLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitTextView premiumTxt, @NonNull TextView tvGiftArticle) {
    this.rootView = rootView;
    this.premiumTxt = premiumTxt;
    this.tvGiftArticle = tvGiftArticle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params; attaching then happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumLabelBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.premiumTxt;
      GambitTextView premiumTxt = ViewBindings.findChildViewById(rootView, id);
      if (premiumTxt == null) {
        break missingId;
      }

      id = R.id.tvGiftArticle;
      TextView tvGiftArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftArticle == null) {
        break missingId;
      }

      // Both lookups have passed, but the root cast can still throw ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PremiumLabelBinding((ConstraintLayout) rootView, premiumTxt, tvGiftArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
