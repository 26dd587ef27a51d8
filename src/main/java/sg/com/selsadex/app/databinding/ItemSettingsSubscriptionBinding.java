/*
 * Binds the subscription settings row, giving typed access to two image views, three text views
 * and a bottom divider inside a ConstraintLayout root. Callers inflate the layout or hand over an
 * existing one, and both routes go through bind. bind resolves the six children in a fixed order
 * and only builds the holder once all are found. Every field is final and set once in the
 * constructor.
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
     * Kept as a plain View, since its lookup result is never cast.
     */
    @NonNull
    public final View viewBottomLine;

    public ItemSettingsSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageIcon,
            @NonNull AppCompatImageView imageView, @NonNull GambitTextView txtManageSubscription,
            @NonNull GambitTextView txtSubscriptionName, @NonNull GambitTextView txtTitle,
            @NonNull View viewBottomLine) {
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
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.item_settings_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups is icon, image, manage-subscription text, subscription name, title,
        // bottom line. A null at any step breaks out with id naming that child, so only the
        // earliest missing one is reported.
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

            id = AppResources.id.txtManageSubscription;
            // Each text-view lookup casts to GambitTextView, so a child of another type with a
            // matching id throws ClassCastException instead.
            GambitTextView txtManageSubscription = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtManageSubscription == null) {
                break missingId;
            }

            id = AppResources.id.txtSubscriptionName;
            GambitTextView txtSubscriptionName = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubscriptionName == null) {
                break missingId;
            }

            id = AppResources.id.txtTitle;
            GambitTextView txtTitle = (GambitTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = AppResources.id.viewBottomLine;
            // Uncast lookup, so any view type with this id is accepted.
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root cast still requires a
            // ConstraintLayout.
            return new ItemSettingsSubscriptionBinding((ConstraintLayout) rootView, imageIcon, imageView,
                    txtManageSubscription, txtSubscriptionName, txtTitle, viewBottomLine);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
