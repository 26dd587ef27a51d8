/*
 * Binds the premium label layout: a ConstraintLayout root, a second ConstraintLayout found beneath
 * it as giftLayout, an image view and two text views. The inflate overloads inflate the layout and
 * delegate to bind. bind finds giftIcon, giftLayout, giftText and premiumTxt in that order and
 * throws a NullPointerException naming the first that is missing.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class PremiumLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView giftIcon;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final AppCompatTextView giftText;

  @NonNull
  public final AppCompatTextView premiumTxt;

  public PremiumLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView giftIcon, @NonNull ConstraintLayout giftLayout,
      @NonNull AppCompatTextView giftText, @NonNull AppCompatTextView premiumTxt) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftLayout = giftLayout;
    this.giftText = giftText;
    this.premiumTxt = premiumTxt;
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
    // Inflating unattached and calling addView separately lets bind receive the label's own root;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.premium_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break reports the view that failed. If giftIcon
    // and giftLayout are found but giftText is not, the message names giftText and premiumTxt is
    // never looked up.
    missingId: {
      id = AppResources.id.giftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = AppResources.id.giftLayout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = AppResources.id.giftText;
      AppCompatTextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = AppResources.id.premiumTxt;
      AppCompatTextView premiumTxt = ViewBindings.findChildViewById(rootView, id);
      if (premiumTxt == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new PremiumLabelBinding((ConstraintLayout) rootView, giftIcon, giftLayout, giftText,
          premiumTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
