/*
 * Binds the image settings row, giving direct access to two image views, a plain divider view and
 * two text views under a ConstraintLayout root. Construction goes through bind whether the caller
 * inflates a fresh layout or already has one. bind resolves the five children in a fixed order and
 * stops at the first one that is missing.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

public final class ItemSettingsImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Typed as a plain View because the lookup result is not cast, so any view class works for
     * this id.
     */
    @NonNull
    public final View line;

    @NonNull
    public final GambitTextView txtMessage;

    @NonNull
    public final GambitTextView txtTitle;

    public ItemSettingsImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageIcon,
            @NonNull AppCompatImageView imageView, @NonNull View line, @NonNull GambitTextView txtMessage,
            @NonNull GambitTextView txtTitle) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.imageView = imageView;
        this.line = line;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the parent only lends layout parameters; addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_settings_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order icon, image, line, message, title. The first null breaks out,
        // so when several views are missing only the earliest in this order is named.
        missingId: {
            id = AppResources.id.imageIcon;
            AppCompatImageView imageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = AppResources.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.id.line;
            // No cast is applied here, so whatever view type carries this id is accepted.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = AppResources.id.txtMessage;
            GambitTextView txtMessage = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = AppResources.id.txtTitle;
            GambitTextView txtTitle = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Only reached after all five lookups returned non-null views.
            return new ItemSettingsImageBinding((ConstraintLayout) rootView, imageIcon, imageView, line, txtMessage,
                    txtTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
