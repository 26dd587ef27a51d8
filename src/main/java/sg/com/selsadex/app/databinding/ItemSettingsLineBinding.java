/*
 * Binds the line settings row: a ConstraintLayout root holding one divider view. Inflate creates
 * the layout and defers to bind, which requires the divider child to be present.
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

import sg.com.selsadex.app.AppResources;

public final class ItemSettingsLineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View line1;

    public ItemSettingsLineBinding(@NonNull ConstraintLayout rootView, @NonNull View line1) {
        this.rootView = rootView;
        this.line1 = line1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; addView below
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_settings_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsLineBinding bind(@NonNull View rootView) {
        int id = AppResources.id.line1;
        // Left uncast, so the child with this id may be any View subclass.
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting the root requires the layout's top element to be a ConstraintLayout.
        return new ItemSettingsLineBinding((ConstraintLayout) rootView, line1);
    }
}
