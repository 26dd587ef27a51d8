package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * A view binding class for the cta_menu_layout.xml layout file.
 */
public final class CtaMenuLayoutBinding implements ViewBinding {

    /**
     * The inflated layout's root. bind casts it to ConstraintLayout.
     */
    public final ConstraintLayout root;

    /** The ctaButton view. */
    @NonNull
    public final AppCompatButton ctaButton;

    /** The ctaDecoratorBar view. */
    @NonNull
    public final View ctaDecoratorBar;

    /** The ctaDescription view. */
    @NonNull
    public final AppCompatTextView ctaDescription;

    /** The ctaTitle view. */
    @NonNull
    public final AppCompatTextView ctaTitle;

    public CtaMenuLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton ctaButton,
            @NonNull View ctaDecoratorBar,
            @NonNull AppCompatTextView ctaDescription,
            @NonNull AppCompatTextView ctaTitle
    ) {
        this.root = rootView;
        this.ctaButton = ctaButton;
        this.ctaDecoratorBar = ctaDecoratorBar;
        this.ctaDescription = ctaDescription;
        this.ctaTitle = ctaTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the specified {@code rootView} into a new instance of {@link CtaMenuLayoutBinding}.
     *
     * @param rootView
     *            The rootView to bind.
     * @return The new instance of binding.
     */
    @NonNull
    public static CtaMenuLayoutBinding bind(@NonNull View rootView) {
        // id is set before each search, so the exception names the first missing view. The order
        // is ctaButton, ctaDecoratorBar, ctaDescription, ctaTitle.
        int id;
        missingId:
        {
            id = AppResources.id.ctaButton;
            AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = AppResources.id.ctaDecoratorBar;
            // Looked up as a plain View, so any view type with this ID satisfies the check.
            View ctaDecoratorBar = ViewBindings.findChildViewById(rootView, id);
            if (ctaDecoratorBar == null) {
                break missingId;
            }

            id = AppResources.id.ctaDescription;
            AppCompatTextView ctaDescription = ViewBindings.findChildViewById(rootView, id);
            if (ctaDescription == null) {
                break missingId;
            }

            id = AppResources.id.ctaTitle;
            AppCompatTextView ctaTitle = ViewBindings.findChildViewById(rootView, id);
            if (ctaTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when every
            // child was found.
            return new CtaMenuLayoutBinding(
                    (ConstraintLayout) rootView, ctaButton, ctaDecoratorBar, ctaDescription, ctaTitle
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of {@link CtaMenuLayoutBinding} from the specified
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
    public static CtaMenuLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Not attached during inflation, so the add below is the only place the root joins parent.
        View root = inflater.inflate(AppResources.layout.cta_menu_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of {@link CtaMenuLayoutBinding} without a parent.
     *
     * @param inflater
     *            The inflater used to inflate the underlying layout.
     * @return The new instance of binding.
     */
    @NonNull
    public static CtaMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes from XML are ignored until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }
}
