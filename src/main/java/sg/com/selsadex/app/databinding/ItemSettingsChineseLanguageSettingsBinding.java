/*
 * Wraps the inflated Chinese-language settings row and holds typed references to its
 * ConstraintLayout root and two text views, one for simplified and one for traditional. Callers
 * either inflate the layout through an inflate overload or pass an existing root to bind. Both
 * paths end in bind, which looks up each child by id and builds the holder only when every one is
 * present.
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

public final class ItemSettingsChineseLanguageSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GambitTextView chineseSimplified;

    @NonNull
    public final GambitTextView chineseTraditional;

    public ItemSettingsChineseLanguageSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull GambitTextView chineseSimplified, @NonNull GambitTextView chineseTraditional) {
        this.rootView = rootView;
        this.chineseSimplified = chineseSimplified;
        this.chineseTraditional = chineseTraditional;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsChineseLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsChineseLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout parameters. The
        // explicit addView below does the attaching, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_settings_chinese_language_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsChineseLanguageSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the id being searched.
        // Lookups run in order, so if both views are absent the simplified id is the one reported.
        missingId: {
            id = AppResources.id.chineseSimplified;
            GambitTextView chineseSimplified = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (chineseSimplified == null) {
                break missingId;
            }

            id = AppResources.id.chineseTraditional;
            GambitTextView chineseTraditional = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (chineseTraditional == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSettingsChineseLanguageSettingsBinding(
                (ConstraintLayout) rootView, chineseSimplified, chineseTraditional);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
