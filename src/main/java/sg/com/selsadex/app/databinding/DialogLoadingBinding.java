package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.app.AppResources;

/**
 * A view binding class for the dialog_loading.xml layout file.
 */
public final class DialogLoadingBinding implements ViewBinding {

    /**
     * The only view this binding exposes. bind makes no child lookups for this layout.
     */
    public final LinearLayout root;

    public DialogLoadingBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds the specified {@code rootView} into a new instance of {@link DialogLoadingBinding}.
     *
     * @param rootView
     *            The rootView to bind.
     * @return The new instance of binding.
     */
    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a binding with a null root would be
        // returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a LinearLayout.
        return new DialogLoadingBinding((LinearLayout) rootView);
    }

    /**
     * Inflates a new instance of {@link DialogLoadingBinding} from the specified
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
    public static DialogLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent without attaching gives the root matching layout params. Adding is left
        // to the step below.
        View root = inflater.inflate(AppResources.layout.dialog_loading, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of {@link DialogLoadingBinding} without a parent.
     *
     * @param inflater
     *            The inflater used to inflate the underlying layout.
     * @return The new instance of binding.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes from XML do not apply until it is added
        // to one.
        return inflate(inflater, null, false);
    }
}
