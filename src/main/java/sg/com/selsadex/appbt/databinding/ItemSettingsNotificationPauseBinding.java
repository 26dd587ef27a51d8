/*
 * Binds a notification pause row whose ConstraintLayout root holds one required SwitchCompat,
 * switchPauseAll. inflate builds the row and hands it to bind. bind either wraps the root and
 * switch or throws when the switch id is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class ItemSettingsNotificationPauseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchPauseAll;

  public ItemSettingsNotificationPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchPauseAll) {
    this.rootView = rootView;
    this.switchPauseAll = switchPauseAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsNotificationPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsNotificationPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does, only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_settings_notification_pause,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsNotificationPauseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switchPauseAll;
      SwitchCompat switchPauseAll = ViewBindings.findChildViewById(rootView, id);
      if (switchPauseAll == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root fails with
      // ClassCastException instead of the missing-id message.
      return new ItemSettingsNotificationPauseBinding((ConstraintLayout) rootView, switchPauseAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message always names switchPauseAll, the only id this block checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
