package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * A view binding class for the dialog_touch_id_allowed.xml layout file.
 */
public final class DialogTouchIdAllowedBinding implements ViewBinding {

    /**
     * The inflated layout's root. bind requires a ConstraintLayout.
     */
    public final ConstraintLayout root;

    /** The buttonGotIt view. */
    @NonNull
    public final Button buttonGotIt;

    /** The guidelineCenterVertical view. */
    @NonNull
    public final Guideline guidelineCenterVertical;

    /** The guidelineLeftMargin view. */
    @NonNull
    public final Guideline guidelineLeftMargin;

    /** The guidelineRightMargin view. */
    @NonNull
    public final Guideline guidelineRightMargin;

    /** The textViewTouchIDDescription view. */
    @NonNull
    public final TextView textViewTouchIDDescription;

    /** The textViewTouchIDHeadline view. */
    @NonNull
    public final TextView textViewTouchIDHeadline;

    /**
     * All seven views must be non-null. bind only calls this after every lookup has succeeded.
     */
    public DialogTouchIdAllowedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonGotIt,
            @NonNull Guideline guidelineCenterVertical,
            @NonNull Guideline guidelineLeftMargin,
            @NonNull Guideline guidelineRightMargin,
            @NonNull TextView textViewTouchIDDescription,
            @NonNull TextView textViewTouchIDHeadline
    ) {
        this.root = rootView;
        this.buttonGotIt = buttonGotIt;
        this.guidelineCenterVertical = guidelineCenterVertical;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.textViewTouchIDDescription = textViewTouchIDDescription;
        this.textViewTouchIDHeadline = textViewTouchIDHeadline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the specified {@code rootView} into a new instance of {@link DialogTouchIdAllowedBinding}.
     *
     * @param rootView
     *            The rootView to bind.
     * @return The new instance of binding.
     */
    @NonNull
    public static DialogTouchIdAllowedBinding bind(@NonNull View rootView) {
        // id is set before each search, so the exception names the first view not found. The
        // checks run in field order: button, the three guidelines, then the two text views.
        int id;
        missingId:
        {
            id = AppResources.id.buttonGotIt;
            Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
            if (buttonGotIt == null) {
                break missingId;
            }

            // Guidelines are required like any other view here. If one is removed from the layout,
            // binding fails even though it draws nothing.
            id = AppResources.id.guidelineCenterVertical;
            Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterVertical == null) {
                break missingId;
            }

            id = AppResources.id.guidelineLeftMargin;
            Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeftMargin == null) {
                break missingId;
            }

            id = AppResources.id.guidelineRightMargin;
            Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRightMargin == null) {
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

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new DialogTouchIdAllowedBinding(
                    (ConstraintLayout) rootView, buttonGotIt, guidelineCenterVertical, guidelineLeftMargin,
                    guidelineRightMargin, textViewTouchIDDescription, textViewTouchIDHeadline
            );
        }
        // id is always one of the AppResources.id values above, so the name lookup gets a real
        // resource ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of {@link DialogTouchIdAllowedBinding} from the specified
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
    public static DialogTouchIdAllowedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false still lets parent supply layout params. The view is
        // added below only when requested.
        View root = inflater.inflate(AppResources.layout.dialog_touch_id_allowed, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        // The binding wraps the inflated root, whether or not it was attached.
        return bind(root);
    }

    /**
     * Inflates a new instance of {@link DialogTouchIdAllowedBinding} without a parent.
     *
     * @param inflater
     *            The inflater used to inflate the underlying layout.
     * @return The new instance of binding.
     */
    @NonNull
    public static DialogTouchIdAllowedBinding inflate(@NonNull LayoutInflater inflater) {
        // The root's layout attributes from XML stay unapplied until a caller adds it to a parent.
        return inflate(inflater, null, false);
    }
}
