/*
 * Binds the views of the gambit_card_mini layout, whose root is a ConstraintLayout, to final
 * fields. These are a gap view, four guidelines, an included article-actions container, two lines
 * and two text views. The layout is inflated as its own view tree, added to a parent only if the
 * caller asks, and then bound from its own root. bind checks each child in a fixed order and
 * reports the first missing id in a NullPointerException. It casts the root and constructs the
 * binding only when every child is present.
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
 * A view binding class for the layout file gambit_card_mini.xml
 */
public final class GambitCardMiniBinding implements ViewBinding {
    /**
     * The layout's own top view rather than any container. It is typed as ConstraintLayout because
     * bind casts its argument to that type.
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
     * Refers to a nested binding for the included article-actions layout, made from the view under
     * R.id.layoutContainer, rather than to that view.
     */
    @NonNull
    public final sg.com.selsadex.android.card.databinding.GambitContainerArticleActionsBinding layoutContainer;

    /**
     * Typed as GambitGridVerticalLineDivider, while lineTop is a plain View. The lookup for this
     * id therefore expects that specific class at the found view.
     */
    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider lineEnd;

    @NonNull
    public final android.view.View lineTop;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView textViewBrandedSponsoredContent;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView textViewHeadline;

    /**
     * Stores the references and validates nothing. The fields can be trusted as non-null only
     * because bind calls this after every lookup has returned a view.
     */
    public GambitCardMiniBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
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
     * Yields a card with no parent. Its root's layout_ attributes have nothing to resolve against
     * until it is added to a container.
     */
    @NonNull
    public static GambitCardMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is then called on it.
     */
    @NonNull
    public static GambitCardMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the card's own root. A non-null parent
        // still supplies matching layout params for it.
        View root = inflater.inflate(R.layout.gambit_card_mini, parent, false);
        if (attachToParent) {
            // Adds the root to parent only after inflation. bind below still works from root, not
            // from parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that contains all the required child ids. The first missing one makes it
     * throw, so no partial binding is returned.
     */
    @NonNull
    public static GambitCardMiniBinding bind(@NonNull View rootView) {
        int id;
        // Each search records its id first, so a break leaves id naming the first missing view.
        // For example, if lineTop is absent, the two text views are never searched and the message
        // names lineTop.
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
            // Created before the remaining views are searched. If one of those is missing, this
            // nested binding is discarded along with the rest.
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

            // The ConstraintLayout cast comes only after all children are found. A root of another
            // type that holds every id fails with ClassCastException, not with the missing-view
            // message.
            return new GambitCardMiniBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, gap, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, binding_layoutContainer, lineEnd, lineTop, textViewBrandedSponsoredContent, textViewHeadline);
        }
        // Reached only through a break. getResourceName expands the failing id into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
