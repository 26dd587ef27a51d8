/*
 * Binds a notification settings row holding an AppCompatCheckBox and a GambitTextView title under
 * a ConstraintLayout root. Both inflate overloads delegate to bind. bind requires the checkbox and
 * then the title, and throws naming the first id it cannot find.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class ItemSettingsNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxEnable;

  @NonNull
  public final GambitTextView textViewTitle;

  public ItemSettingsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxEnable, @NonNull GambitTextView textViewTitle) {
    this.rootView = rootView;
    this.checkboxEnable = checkboxEnable;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached. With no parent, the root's XML layout attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from this module's R class, while bind reads child ids from a different
    // R class. The lookups work only when those ids match the inflated layout's.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_settings_notification, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: a row missing both children reports checkboxEnable,
      // since the block breaks on the first failure.
      id = R.id.checkboxEnable;
      AppCompatCheckBox checkboxEnable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnable == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      GambitTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemSettingsNotificationBinding((ConstraintLayout) rootView, checkboxEnable,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
