/*
 * Holds typed references to the description settings row: its ConstraintLayout root and a single
 * text view. Both inflate paths finish in bind, which throws at once if the text view is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

public final class ItemSettingsDescBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GambitTextView txtDesc;

    public ItemSettingsDescBinding(@NonNull ConstraintLayout rootView, @NonNull GambitTextView txtDesc) {
        this.rootView = rootView;
        this.txtDesc = txtDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the explicit addView, so the parent only lends layout parameters.
        // Passing true for attachToParent with a null parent fails on that call.
        View root = inflater.inflate(AppResources.layout.item_settings_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsDescBinding bind(@NonNull View rootView) {
        // With only one required child there is no labeled block. A missing view is reported
        // directly, with its resource name in the NullPointerException message.
        int id = AppResources.id.txtDesc;
        GambitTextView txtDesc = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
        if (txtDesc == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast of the root succeeds only when the layout's top element is a ConstraintLayout.
        return new ItemSettingsDescBinding((ConstraintLayout) rootView, txtDesc);
    }
}
