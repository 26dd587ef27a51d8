/*
 * Binds the notification settings row, exposing an enable checkbox and a title text view under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the checkbox
 * first and the title second and throws if either is missing. Every field is final, so the
 * references cannot be reassigned after construction.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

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
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false; the addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_settings_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsNotificationBinding bind(@NonNull View rootView) {
        int id;
        // The checkbox is tried before the title, so a row missing both reports the checkbox id.
        missingId: {
            id = AppResources.id.checkboxEnable;
            AppCompatCheckBox checkboxEnable = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkboxEnable == null) {
                break missingId;
            }

            id = AppResources.id.textViewTitle;
            GambitTextView textViewTitle = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Only reached when both lookups succeeded.
            return new ItemSettingsNotificationBinding((ConstraintLayout) rootView, checkboxEnable, textViewTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
