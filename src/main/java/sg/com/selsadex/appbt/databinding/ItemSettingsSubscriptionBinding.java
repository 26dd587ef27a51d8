/*
 * Binds a subscription settings row: two AppCompatImageView images, three GambitTextView texts and
 * a bottom divider View under a ConstraintLayout root. bind checks the six children in field
 * order, imageIcon first and viewBottomLine last. It breaks out at the first absent one, so the
 * exception names that id alone. Ids come from two different R classes, so each lookup depends on
 * its class matching the ids in the inflated layout. The constructor does no checks, so a binding
 * made directly with it skips bind's lookups.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class ItemSettingsSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final GambitTextView txtManageSubscription;

  @NonNull
  public final GambitTextView txtSubscriptionName;

  @NonNull
  public final GambitTextView txtTitle;

  /**
   * Typed as plain View, so bind accepts any view class with the viewBottomLine id.
   */
  @NonNull
  public final View viewBottomLine;

  public ItemSettingsSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatImageView imageView,
      @NonNull GambitTextView txtManageSubscription, @NonNull GambitTextView txtSubscriptionName,
      @NonNull GambitTextView txtTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.txtManageSubscription = txtManageSubscription;
    this.txtSubscriptionName = txtSubscriptionName;
    this.txtTitle = txtTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the row itself. addView then
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_settings_subscription, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSubscriptionBinding bind(@NonNull View rootView) {
    // Worked case: imageIcon, imageView and txtManageSubscription are found but
    // txtSubscriptionName is not. id is left at txtSubscriptionName's id, and the lookups for
    // txtTitle and viewBottomLine never run.
    int id;
    missingId: {
      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtManageSubscription;
      GambitTextView txtManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtManageSubscription == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionName;
      GambitTextView txtSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionName == null) {
        break missingId;
      }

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

      return new ItemSettingsSubscriptionBinding((ConstraintLayout) rootView, imageIcon, imageView,
          txtManageSubscription, txtSubscriptionName, txtTitle, viewBottomLine);
    }
    // getResourceName yields the id's full package:type/name string, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
