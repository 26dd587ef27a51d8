/*
 * Binds the header settings row, exposing its ConstraintLayout root along with a title text view
 * and a subtitle text view. The inflate overloads create the view tree and hand it to bind. bind
 * resolves both children by id and throws instead of building the holder if either is missing.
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

public final class ItemSettingsHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GambitTextView txtSubTitle;

    @NonNull
    public final GambitTextView txtTitle;

    public ItemSettingsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull GambitTextView txtSubTitle,
            @NonNull GambitTextView txtTitle) {
        this.rootView = rootView;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; addView below attaches the root and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_settings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The subtitle is looked up before the title, so when both are absent the exception names
        // the subtitle id. When control leaves the block, id always holds the last id tried.
        missingId: {
            id = AppResources.id.txtSubTitle;
            GambitTextView txtSubTitle = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = AppResources.id.txtTitle;
            GambitTextView txtTitle = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ItemSettingsHeaderBinding((ConstraintLayout) rootView, txtSubTitle, txtTitle);
        }
        // Reached only through a break, so id here is the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
