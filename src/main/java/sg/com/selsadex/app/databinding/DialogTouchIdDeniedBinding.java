/*
 * Maps the dialog_touch_id_denied layout onto typed, final fields so callers can reach its views
 * without repeated lookups. bind searches the given root for eleven required children by resource
 * ID, in a fixed order, and stops at the first one that is absent with a NullPointerException
 * naming it. The two inflate overloads build the layout from XML and then pass its root view to
 * bind, so every binding, however created, goes through the same checks. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * A view binding class for the dialog_touch_id_denied.xml layout file.
 */
public final class DialogTouchIdDeniedBinding implements ViewBinding {

    /**
     * The same view that bind received, typed as ConstraintLayout; getRoot hands back this
     * reference, not a copy.
     */
    public final ConstraintLayout root;

    /** The barrier view. */
    @NonNull
    public final Barrier barrier;

    /** The buttonGotIt view. */
    @NonNull
    public final Button buttonGotIt;

    /** The guidelineCenterVertical view. */
    @NonNull
    public final Guideline guidelineCenterVertical;

    /** The guidelineLeftButtonMargin view. */
    @NonNull
    public final Guideline guidelineLeftButtonMargin;

    /** The guidelineLeftMargin view. */
    @NonNull
    public final Guideline guidelineLeftMargin;

    /** The guidelineLogoOverlap view. */
    @NonNull
    public final Guideline guidelineLogoOverlap;

    /** The guidelineRightButtonMargin view. */
    @NonNull
    public final Guideline guidelineRightButtonMargin;

    /** The guidelineRightMargin view. */
    @NonNull
    public final Guideline guidelineRightMargin;

    /** The imageViewTouchLogo view. */
    @NonNull
    public final ImageView imageViewTouchLogo;

    /** The textViewTouchIDDescription view. */
    @NonNull
    public final TextView textViewTouchIDDescription;

    /** The textViewTouchIDHeadline view. */
    @NonNull
    public final TextView textViewTouchIDHeadline;

    /**
     * Stores the references as given without checking them; bind is the path that guarantees each
     * one was found before this runs.
     */
    public DialogTouchIdDeniedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier,
            @NonNull Button buttonGotIt,
            @NonNull Guideline guidelineCenterVertical,
            @NonNull Guideline guidelineLeftButtonMargin,
            @NonNull Guideline guidelineLeftMargin,
            @NonNull Guideline guidelineLogoOverlap,
            @NonNull Guideline guidelineRightButtonMargin,
            @NonNull Guideline guidelineRightMargin,
            @NonNull ImageView imageViewTouchLogo,
            @NonNull TextView textViewTouchIDDescription,
            @NonNull TextView textViewTouchIDHeadline
    ) {
        this.root = rootView;
        this.barrier = barrier;
        this.buttonGotIt = buttonGotIt;
        this.guidelineCenterVertical = guidelineCenterVertical;
        this.guidelineLeftButtonMargin = guidelineLeftButtonMargin;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineLogoOverlap = guidelineLogoOverlap;
        this.guidelineRightButtonMargin = guidelineRightButtonMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.imageViewTouchLogo = imageViewTouchLogo;
        this.textViewTouchIDDescription = textViewTouchIDDescription;
        this.textViewTouchIDHeadline = textViewTouchIDHeadline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the interface's View return type to ConstraintLayout, so callers need no cast to
        // use layout-specific methods.
        return root;
    }

    /**
     * Binds the specified {@code rootView} into a new instance of {@link DialogTouchIdDeniedBinding}.
     *
     * @param rootView
     *            The rootView to bind.
     * @return The new instance of binding.
     */
    @NonNull
    public static DialogTouchIdDeniedBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so when a lookup fails and control leaves the
        // block, this still names the view that was missing.
        int id;
        // Each break jumps past the return straight to the error path below; a run where every
        // lookup succeeds returns inside the block and never reaches the throw.
        missingId:
        {
            // The Barrier and Guideline helpers are required just like visible views, so removing
            // any of them from the XML makes bind fail.
            id = AppResources.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = AppResources.id.buttonGotIt;
            Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
            if (buttonGotIt == null) {
                break missingId;
            }

            id = AppResources.id.guidelineCenterVertical;
            Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterVertical == null) {
                break missingId;
            }

            id = AppResources.id.guidelineLeftButtonMargin;
            Guideline guidelineLeftButtonMargin = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeftButtonMargin == null) {
                break missingId;
            }

            id = AppResources.id.guidelineLeftMargin;
            Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeftMargin == null) {
                break missingId;
            }

            id = AppResources.id.guidelineLogoOverlap;
            Guideline guidelineLogoOverlap = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLogoOverlap == null) {
                break missingId;
            }

            id = AppResources.id.guidelineRightButtonMargin;
            Guideline guidelineRightButtonMargin = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRightButtonMargin == null) {
                break missingId;
            }

            id = AppResources.id.guidelineRightMargin;
            Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRightMargin == null) {
                break missingId;
            }

            id = AppResources.id.imageViewTouchLogo;
            ImageView imageViewTouchLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTouchLogo == null) {
                break missingId;
            }

            id = AppResources.id.textViewTouchIDDescription;
            TextView textViewTouchIDDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewTouchIDDescription == null) {
                break missingId;
            }

            id = AppResources.id.textViewTouchIDHeadline;
            TextView textViewTouchIDHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textViewTouchIDHeadline == null) {
                break missingId;
            }

            // The cast runs only after all eleven lookups succeed, so a layout whose root is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-view
            // error.
            return new DialogTouchIdDeniedBinding(
                    (ConstraintLayout) rootView, barrier, buttonGotIt, guidelineCenterVertical,
                    guidelineLeftButtonMargin, guidelineLeftMargin, guidelineLogoOverlap,
                    guidelineRightButtonMargin, guidelineRightMargin, imageViewTouchLogo,
                    textViewTouchIDDescription, textViewTouchIDHeadline
            );
        }
        // Turns the numeric ID into its package:type/entry resource name for the message; for
        // example, if imageViewTouchLogo is absent, the first eight lookups pass, the ninth
        // breaks, and the message names imageViewTouchLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of {@link DialogTouchIdDeniedBinding} from the specified
     * {@code parent}.
     *
     * @param inflater
     *            The inflater used to inflate the underlying layout.
     * @param parent
     *            The parent to inflate into.
     * @param attachToParent
     *            {@code true} to attach the inflated layout to the {@code parent}.
     * @return The new instance of binding.
     */
    @NonNull
    public static DialogTouchIdDeniedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes inflate return the layout's own root rather than the parent, while a
        // non-null parent still supplies layout params for it; attaching is done separately below.
        View root = inflater.inflate(AppResources.layout.dialog_touch_id_denied, parent, false);
        if (attachToParent) {
            // Attaching is requested only through this flag, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        // bind searches only the freshly inflated root, so views with the same IDs elsewhere in
        // the parent are not picked up.
        return bind(root);
    }

    /**
     * Inflates a new instance of {@link DialogTouchIdDeniedBinding} without a parent.
     *
     * @param inflater
     *            The inflater used to inflate the underlying layout.
     * @return The new instance of binding.
     */
    @NonNull
    public static DialogTouchIdDeniedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML have nothing to generate
        // params from, so the caller supplies them when the view is later added.
        return inflate(inflater, null, false);
    }
}
