/*
 * Binds the views of the gambit_container_carousel layout into a parent supplied by the caller,
 * rather than owning a root of its own. inflate adds the inflated layout under that parent and
 * then calls bind on the parent, so rootView is the parent and the nine lookups search its
 * children. bind can also be called alone on any view already holding these IDs. The first missing
 * ID ends it with a NullPointerException.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.carousel.CarouselPageIndicator;
import sg.com.selsadex.android.card.views.carousel.CarouselViewPager;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.R;
import sg.com.selsadex.uikit.main.ui.view.NestedRecycleViewScrollableHost;

/**
 * Class is responsible to handle the Binding process
 */
public final class GambitContainerCarouselBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view was passed to bind; after inflate it is the
     * parent.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final GambitImageView arrowRight;

    @NonNull
    public final NestedRecycleViewScrollableHost container;

    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineSeparator;

    @NonNull
    public final CarouselPageIndicator pageIndicatorView;

    @NonNull
    public final GambitTextView txtFooter;

    @NonNull
    public final GambitTextView txtTitle;

    @NonNull
    public final CarouselViewPager viewPager;

    public GambitContainerCarouselBinding(@NonNull View rootView,
            @NonNull GambitImageView arrowRight,
            @NonNull NestedRecycleViewScrollableHost container,
            @NonNull ConstraintLayout layoutFooter, @NonNull View lineBottom,
            @NonNull View lineSeparator, @NonNull CarouselPageIndicator pageIndicatorView,
            @NonNull GambitTextView txtFooter, @NonNull GambitTextView txtTitle,
            @NonNull CarouselViewPager viewPager) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.container = container;
        this.layoutFooter = layoutFooter;
        this.lineBottom = lineBottom;
        this.lineSeparator = lineSeparator;
        this.pageIndicatorView = pageIndicatorView;
        this.txtFooter = txtFooter;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No overload without a parent exists, since the layout is always inflated into one and that
     * parent becomes the binding root.
     */
    @NonNull
    public static GambitContainerCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null. Calling this
        // twice on the same parent adds the views again, and bind then picks the first match for
        // each ID in child order.
        inflater.inflate(R.layout.gambit_container_carousel, parent);
        // Binding the parent, not a separate inflated root, is what lets the lookups find views
        // the inflater placed as its children.
        return bind(parent);
    }

    @NonNull
    public static GambitContainerCarouselBinding bind(@NonNull View rootView) {
        int id;
        // id records the ID being searched, so a break leaves the missing one for the message. The
        // lookup order, starting with arrowRight, container and layoutFooter, decides which ID is
        // named when several are missing.
        missingId:
        {
            id = R.id.arrowRight;
            GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.container;
            NestedRecycleViewScrollableHost container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.layoutFooter;
            ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = R.id.lineBottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.lineSeparator;
            View lineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparator == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView;
            CarouselPageIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.txtFooter;
            GambitTextView txtFooter = ViewBindings.findChildViewById(rootView, id);
            if (txtFooter == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CarouselViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed as-is without a cast, so any View type is accepted as the root.
            return new GambitContainerCarouselBinding(rootView, arrowRight, container,
                    layoutFooter, lineBottom, lineSeparator, pageIndicatorView, txtFooter, txtTitle,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
