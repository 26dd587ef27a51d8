/*
 * Binds the views of the gambit_card_medium layout, whose own root is a ConstraintLayout, to final
 * fields. These cover a gap view, four guidelines, an included article-actions container, two
 * lines and two text views. Unlike layouts merged into a parent, this layout is inflated as a
 * standalone view, optionally added to a parent afterwards, and then bound from its own root. bind
 * checks each child by id in a fixed order, throwing with the name of the first missing one. Only
 * when all are present does it cast the root and build the binding.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;

/**
 * A view binding class for the layout file gambit_card_medium.xml
 */
public final class GambitCardMediumBinding implements ViewBinding {
    /**
     * The layout's own top view, typed as ConstraintLayout because bind casts its argument to that
     * type. It is distinct from any parent it may be added to.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View gap;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;

    /**
     * A nested binding for the included article-actions layout, built from the view found under
     * R.id.layoutContainer, rather than that view itself.
     */
    @NonNull
    public final sg.com.selsadex.android.card.databinding.GambitContainerArticleActionsBinding layoutContainer;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider lineEnd;

    @NonNull
    public final android.view.View lineTop;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView textViewBrandedSponsoredContent;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView textViewHeadline;

    /**
     * Stores the references without any checks. The non-null guarantee on each field depends on
     * bind having found every child before calling this.
     */
    public GambitCardMediumBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.view.View gap, @NonNull androidx.constraintlayout.widget.Guideline guidelineBottom, @NonNull androidx.constraintlayout.widget.Guideline guidelineEnd,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineStart, @NonNull androidx.constraintlayout.widget.Guideline guidelineTop, @NonNull sg.com.selsadex.android.card.databinding.GambitContainerArticleActionsBinding layoutContainer,
            @NonNull sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider lineEnd, @NonNull android.view.View lineTop, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView textViewBrandedSponsoredContent,
            @NonNull sg.com.selsadex.android.card.views.components.GambitTextView textViewHeadline) {
        this.rootView = rootView;
        this.gap = gap;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.layoutContainer = layoutContainer;
        this.lineEnd = lineEnd;
        this.lineTop = lineTop;
        this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
        this.textViewHeadline = textViewHeadline;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached card. With no parent, the root's layout_ attributes have no container to
     * turn them into layout params until the view is added somewhere.
     */
    @NonNull
    public static GambitCardMediumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on parent
     * whenever the flag is true.
     */
    @NonNull
    public static GambitCardMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachToRoot so inflate returns the layout's own root instead of
        // parent. A non-null parent is still used to build suitable layout params for that root.
        View root = inflater.inflate(R.layout.gambit_card_medium, parent, false);
        if (attachToParent) {
            // Attaches the already-inflated root by hand after inflation. The binding is still
            // built from root, not from parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose children include all the required ids. It throws on the first missing
     * one and never returns a partial binding.
     */
    @NonNull
    public static GambitCardMediumBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so after a break it holds the first id that could not
        // be found. For example, if guidelineEnd is missing, the later guidelines are never
        // searched and the message names guidelineEnd.
        missingId: {
            id = R.id.gap;
            android.view.View gap = ViewBindings.findChildViewById(rootView, id);
            if (gap == null) {
                break missingId;
            }

            id = R.id.guidelineBottom;
            androidx.constraintlayout.widget.Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            androidx.constraintlayout.widget.Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            androidx.constraintlayout.widget.Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            androidx.constraintlayout.widget.Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            android.view.View layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }
            // The included view is wrapped in its own binding right away, before lineEnd and the
            // remaining views are searched. A later failure discards this nested binding too.
            sg.com.selsadex.android.card.databinding.GambitContainerArticleActionsBinding binding_layoutContainer = sg.com.selsadex.android.card.databinding.GambitContainerArticleActionsBinding.bind(layoutContainer);

            id = R.id.lineEnd;
            sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider lineEnd = ViewBindings.findChildViewById(rootView, id);
            if (lineEnd == null) {
                break missingId;
            }

            id = R.id.lineTop;
            android.view.View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.textViewBrandedSponsoredContent;
            sg.com.selsadex.android.card.views.components.GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewBrandedSponsoredContent == null) {
                break missingId;
            }

            id = R.id.textViewHeadline;
            sg.com.selsadex.android.card.views.components.GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeadline == null) {
                break missingId;
            }

            // The cast happens only after every child has been found. A root that holds all the
            // ids but is not a ConstraintLayout therefore raises ClassCastException instead of the
            // missing-view exception.
            return new GambitCardMediumBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, gap, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, binding_layoutContainer, lineEnd, lineTop, textViewBrandedSponsoredContent, textViewHeadline);
        }
        // Reached only through a break. getResourceName expands the failing id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
