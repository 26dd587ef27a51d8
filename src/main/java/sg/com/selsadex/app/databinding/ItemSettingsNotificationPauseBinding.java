/*
 * Binds the pause-notifications row, whose ConstraintLayout root holds a single switch. Inflate
 * produces the view tree and passes it to bind, which requires the switch to exist.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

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
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsNotificationPauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only lends layout parameters; addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_settings_notification_pause, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsNotificationPauseBinding bind(@NonNull View rootView) {
        int id = AppResources.id.switchPauseAll;
        // The cast assumes the child with this id is a SwitchCompat. A view of another type throws
        // ClassCastException rather than the missing-view NullPointerException below.
        SwitchCompat switchPauseAll = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (switchPauseAll == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast requires the layout's top element to be a ConstraintLayout.
        return new ItemSettingsNotificationPauseBinding((ConstraintLayout) rootView, switchPauseAll);
    }
}
