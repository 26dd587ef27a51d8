/*
 * Binds the views of the gambit_card_horizontal_image layout to final, typed fields, so callers
 * can reach the card's title, category, date, read time, separator, two images, gap view and
 * nested premium label without repeated lookups. inflate adds the layout's views straight into a
 * caller-supplied parent, and that parent then becomes the root that bind searches. bind looks up
 * each required child by resource id in a fixed order and stops at the first one that is absent.
 * It reports that child by name in a NullPointerException. The constructor runs only after every
 * lookup has returned a view.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;

/**
 * A view binding class for the layout file gambit_card_horizontal_image.xml
 */
public final class GambitCardHorizontalImageBinding implements ViewBinding {
    /**
     * The view the lookups were run against. Through inflate this is the caller's parent ViewGroup
     * itself, not a view declared in the layout, so it can hold other children besides the card's.
     */
    @NonNull
    public final android.view.View rootView;

    @NonNull
    public final android.view.View gap;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitImageView imgRight;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitImageView imgView;

    /**
     * A nested binding for the included label layout, not a view. bind builds it from the view
     * found under R.id.premiumLabel, and the label's own views are reached through its fields.
     */
    @NonNull
    public final sg.com.selsadex.android.card.databinding.PremiumLabelBinding premiumLabel;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtCategory;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtDate;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtReadTime;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtTimeSeparator;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtTitle;

    /**
     * Only stores references and checks nothing. The non-null promise on every field rests on
     * bind, which calls this only after all lookups have succeeded.
     */
    public GambitCardHorizontalImageBinding(@NonNull android.view.View rootView,
            @NonNull android.view.View gap, @NonNull sg.com.selsadex.android.card.views.components.GambitImageView imgRight, @NonNull sg.com.selsadex.android.card.views.components.GambitImageView imgView,
            @NonNull sg.com.selsadex.android.card.databinding.PremiumLabelBinding premiumLabel, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtCategory, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtDate,
            @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtReadTime, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtTimeSeparator, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtTitle) {
        this.rootView = rootView;
        this.gap = gap;
        this.imgRight = imgRight;
        this.imgView = imgView;
        this.premiumLabel = premiumLabel;
        this.txtCategory = txtCategory;
        this.txtDate = txtDate;
        this.txtReadTime = txtReadTime;
        this.txtTimeSeparator = txtTimeSeparator;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Takes no attach flag because the layout's views are always added to parent. The returned
     * binding wraps parent, so getRoot hands back the same ViewGroup the caller passed in.
     */
    @NonNull
    public static GambitCardHorizontalImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time. This check makes a null parent fail with a message
        // naming the argument, before any inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root, the two-argument inflate attaches the inflated views to parent and
        // returns parent. That return value is unused because bind is handed parent directly.
        inflater.inflate(R.layout.gambit_card_horizontal_image, parent);
        return bind(parent);
    }

    /**
     * Accepts any root that already contains the layout's children, not only one produced by
     * inflate. If a required child is absent, it throws instead of returning a partly filled
     * binding.
     */
    @NonNull
    public static GambitCardHorizontalImageBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching, so when a break leaves this labelled block,
        // id still holds the first id that was not found. For example, if imgRight is missing,
        // imgView is never searched and the message names imgRight.
        missingId: {
            id = R.id.gap;
            android.view.View gap = ViewBindings.findChildViewById(rootView, id);
            if (gap == null) {
                break missingId;
            }

            id = R.id.imgRight;
            sg.com.selsadex.android.card.views.components.GambitImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.imgView;
            sg.com.selsadex.android.card.views.components.GambitImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.premiumLabel;
            android.view.View premiumLabel = ViewBindings.findChildViewById(rootView, id);
            if (premiumLabel == null) {
                break missingId;
            }
            // Wraps the found view in its own binding before the remaining lookups run. If a later
            // text view turns out to be missing, this nested binding is simply dropped along with
            // everything else.
            sg.com.selsadex.android.card.databinding.PremiumLabelBinding binding_premiumLabel = sg.com.selsadex.android.card.databinding.PremiumLabelBinding.bind(premiumLabel);

            id = R.id.txtCategory;
            sg.com.selsadex.android.card.views.components.GambitTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }

            id = R.id.txtDate;
            sg.com.selsadex.android.card.views.components.GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtReadTime;
            sg.com.selsadex.android.card.views.components.GambitTextView txtReadTime = ViewBindings.findChildViewById(rootView, id);
            if (txtReadTime == null) {
                break missingId;
            }

            id = R.id.txtTimeSeparator;
            sg.com.selsadex.android.card.views.components.GambitTextView txtTimeSeparator = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeSeparator == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            sg.com.selsadex.android.card.views.components.GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters. Five of them share the
            // GambitTextView type, so a swapped pair would still compile but point fields at the
            // wrong views.
            return new GambitCardHorizontalImageBinding(rootView, gap, imgRight, imgView, binding_premiumLabel, txtCategory, txtDate, txtReadTime, txtTimeSeparator, txtTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
