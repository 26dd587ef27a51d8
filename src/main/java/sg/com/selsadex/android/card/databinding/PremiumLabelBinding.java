/*
 * Holds a typed reference to the premium_label layout, which has only its ConstraintLayout root
 * and no children accessed by id. inflate creates the layout unattached, optionally adds it to a
 * parent, and calls bind. bind checks the view for null and wraps it.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.android.card.CardResources;

public final class PremiumLabelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public PremiumLabelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
    // The root is inflated without attaching, so the inflated view is returned instead of the
    // parent.
    View root = inflater.inflate(CardResources.layout.premium_label, parent, false);
    // A null parent here would cause addView to be called on null, so attachToParent requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumLabelBinding bind(@NonNull View rootView) {
    // This explicit check is needed because nothing else touches the view before the cast, and
    // casting null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new PremiumLabelBinding((ConstraintLayout) rootView);
  }
}
