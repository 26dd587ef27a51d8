package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * A view binding class for the cover_header_panel.xml layout file.
 */
public final class CoverHeaderPanelBinding implements ViewBinding {

    /**
     * The inflated layout's own root view. bind casts it to ConstraintLayout.
     */
    public final ConstraintLayout root;

    /** The btnClearAllDownload view. */
    @NonNull
    public final AppCompatButton btnClearAllDownload;

    /** The btnClose view. */
    @NonNull
    public final AppCompatImageButton btnClose;

    /** The btnDone view. */
    @NonNull
    public final AppCompatButton btnDone;

    /** The panelDelete view. */
    @NonNull
    public final ConstraintLayout panelDelete;

    public CoverHeaderPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnClearAllDownload,
            @NonNull AppCompatImageButton btnClose,
            @NonNull AppCompatButton btnDone,
            @NonNull ConstraintLayout panelDelete
    ) {
        this.root = rootView;
        this.btnClearAllDownload = btnClearAllDownload;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.panelDelete = panelDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the specified {@code rootView} into a new instance of {@link CoverHeaderPanelBinding}.
     *
     * @param rootView
     *            The rootView to bind.
     * @return The new instance of binding.
     */
    @NonNull
    public static CoverHeaderPanelBinding bind(@NonNull View rootView) {
        // id tracks the ID being searched, so the exception below names the first view not found.
        // Lookups run in field order.
        int id;
        missingId:
        {
            id = AppResources.id.btnClearAllDownload;
            AppCompatButton btnClearAllDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnClearAllDownload == null) {
                break missingId;
            }

            id = AppResources.id.btnClose;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = AppResources.id.btnDone;
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = AppResources.id.panelDelete;
            ConstraintLayout panelDelete = ViewBindings.findChildViewById(rootView, id);
            if (panelDelete == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, for example a view
            // from another layout.
            return new CoverHeaderPanelBinding(
                    (ConstraintLayout) rootView, btnClearAllDownload, btnClose, btnDone, panelDelete
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of {@link CoverHeaderPanelBinding} from the specified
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
    public static CoverHeaderPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToParent false lets the root's layout params be built for
        // parent without adding it. Adding happens below, only on request.
        View root = inflater.inflate(AppResources.layout.cover_header_panel, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of {@link CoverHeaderPanelBinding} without a parent.
     *
     * @param inflater
     *            The inflater used to inflate the underlying layout.
     * @return The new instance of binding.
     */
    @NonNull
    public static CoverHeaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root element's layout attributes until the view
        // is added somewhere.
        return inflate(inflater, null, false);
    }
}
