/*
 * Binds the views of the gambit_card_image layout to final fields: a constraint barrier, bookmark
 * and share buttons, three images, a nested premium label and five text views. inflate places the
 * layout's views directly inside a required parent, and bind then searches that parent. bind finds
 * each child by id in a fixed order, stopping at the first missing one and naming it in a
 * NullPointerException. A binding is built only when all thirteen lookups succeed.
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
 * A view binding class for the layout file gambit_card_image.xml
 */
public final class GambitCardImageBinding implements ViewBinding {
    /**
     * The root that bind searched. When created through inflate it is the caller's parent rather
     * than a view from the layout, so it may contain unrelated siblings of the card's views.
     */
    @NonNull
    public final android.view.View rootView;

    /**
     * A ConstraintLayout helper that positions itself against the views it references and draws
     * nothing. It is looked up like any other child, so bind fails if the layout omits it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    /**
     * Exposed as a plain GambitImageButton. No click handling is attached here, so callers must
     * set any listeners on this and btnShare themselves after binding.
     */
    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitImageButton btnBookmark;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitImageButton btnShare;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitImageView imgRight;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitImageView imgVideo;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitImageView imgView;

    /**
     * Holds a nested binding for the included label layout, created in bind from the view with
     * R.id.premiumLabel, rather than that view itself.
     */
    @NonNull
    public final sg.com.selsadex.android.card.databinding.PremiumLabelBinding premiumLabel;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtCategory;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtDate;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtDescription;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtReadTime;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtTimeSeparator;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView txtTitle;

    /**
     * Stores the fourteen references without validation. Callers normally go through bind, which
     * reaches this only after every child has been found.
     */
    public GambitCardImageBinding(@NonNull android.view.View rootView,
            @NonNull androidx.constraintlayout.widget.Barrier barrier, @NonNull sg.com.selsadex.android.card.views.components.GambitImageButton btnBookmark, @NonNull sg.com.selsadex.android.card.views.components.GambitImageButton btnShare,
            @NonNull sg.com.selsadex.android.card.views.components.GambitImageView imgRight, @NonNull sg.com.selsadex.android.card.views.components.GambitImageView imgVideo, @NonNull sg.com.selsadex.android.card.views.components.GambitImageView imgView,
            @NonNull sg.com.selsadex.android.card.databinding.PremiumLabelBinding premiumLabel, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtCategory, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtDate,
            @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtDescription, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtReadTime, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtTimeSeparator,
            @NonNull sg.com.selsadex.android.card.views.components.GambitTextView txtTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnBookmark = btnBookmark;
        this.btnShare = btnShare;
        this.imgRight = imgRight;
        this.imgVideo = imgVideo;
        this.imgView = imgView;
        this.premiumLabel = premiumLabel;
        this.txtCategory = txtCategory;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtReadTime = txtReadTime;
        this.txtTimeSeparator = txtTimeSeparator;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns whatever view bind was given. After inflate that is the parent ViewGroup, not a root
     * declared by the layout.
     */
    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Offers no attach choice, since the layout's views are always added to parent. The binding
     * produced wraps parent, so getRoot returns the same ViewGroup that was passed in.
     */
    @NonNull
    public static GambitCardImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at run time. This explicit check fails
        // early with the argument's name, before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // A non-null root makes the two-argument inflate attach the new views to parent. Its
        // return value, parent again, is ignored because bind receives parent directly.
        inflater.inflate(R.layout.gambit_card_image, parent);
        return bind(parent);
    }

    /**
     * Usable on any root that already holds the layout's children. A missing child causes a throw;
     * no binding with empty fields is ever returned.
     */
    @NonNull
    public static GambitCardImageBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single exit for failed lookups. id is assigned before each
        // search, so after a break it names the first absent view. For example, if btnShare is
        // missing, imgRight and the views after it are never searched.
        missingId: {
            id = R.id.barrier;
            androidx.constraintlayout.widget.Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btnBookmark;
            sg.com.selsadex.android.card.views.components.GambitImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
            if (btnBookmark == null) {
                break missingId;
            }

            id = R.id.btnShare;
            sg.com.selsadex.android.card.views.components.GambitImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.imgRight;
            sg.com.selsadex.android.card.views.components.GambitImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.imgVideo;
            sg.com.selsadex.android.card.views.components.GambitImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgVideo == null) {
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
            // The nested binding is made immediately, before the text views are looked up. If one
            // of those then turns out missing, this object is discarded with the rest.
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

            id = R.id.txtDescription;
            sg.com.selsadex.android.card.views.components.GambitTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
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

            // Argument order has to follow the constructor exactly. Three parameters are
            // GambitImageView and five are GambitTextView, so a swap among them compiles but wires
            // fields to the wrong views.
            return new GambitCardImageBinding(rootView, barrier, btnBookmark, btnShare, imgRight, imgVideo, imgView, binding_premiumLabel, txtCategory, txtDate, txtDescription, txtReadTime, txtTimeSeparator, txtTitle);
        }
        // Reached only via a break. getResourceName converts the id held in id into its full
        // resource name, which becomes the message of the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
