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
 * A view binding class for the cta_article_layout.xml layout file.
 */
public final class CtaArticleLayoutBinding implements ViewBinding {

    /**
     * The inflated layout's root. bind requires it to be a ConstraintLayout.
     */
    public final ConstraintLayout root;

    /** The ctaButton view. */
    @NonNull
    public final AppCompatButton ctaButton;

    /** The ctaLineText view. */
    @NonNull
    public final AppCompatTextView ctaLineText;

    public CtaArticleLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton ctaButton,
            @NonNull AppCompatTextView ctaLineText
    ) {
        this.root = rootView;
        this.ctaButton = ctaButton;
        this.ctaLineText = ctaLineText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the specified {@code rootView} into a new instance of {@link CtaArticleLayoutBinding}.
     *
     * @param rootView
     *            The rootView to bind.
     * @return The new instance of binding.
     */
    @NonNull
    public static CtaArticleLayoutBinding bind(@NonNull View rootView) {
        // id holds the ID under search, so a missing view is reported by name. ctaButton is
        // checked before ctaLineText.
        int id;
        missingId:
        {
            id = AppResources.id.ctaButton;
            AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = AppResources.id.ctaLineText;
            AppCompatTextView ctaLineText = ViewBindings.findChildViewById(rootView, id);
            if (ctaLineText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new CtaArticleLayoutBinding((ConstraintLayout) rootView, ctaButton, ctaLineText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of {@link CtaArticleLayoutBinding} from the specified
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
    public static CtaArticleLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that the add below happens only when asked. parent still
        // shapes the layout params.
        View root = inflater.inflate(AppResources.layout.cta_article_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of {@link CtaArticleLayoutBinding} without a parent.
     *
     * @param inflater
     *            The inflater used to inflate the underlying layout.
     * @return The new instance of binding.
     */
    @NonNull
    public static CtaArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root's layout attributes from XML take effect only once a caller adds it to a
        // parent.
        return inflate(inflater, null, false);
    }
}
