package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * A view binding class for the button_cover_main_download.xml layout file.
 */
public final class ButtonCoverMainDownloadBinding implements ViewBinding {

    /**
     * Holds the parent given to inflate or bind, not a view created by this class, because the
     * layout's views are added straight into that parent.
     */
    public final View root;

    /** The imgStatus view. */
    @NonNull
    public final AppCompatImageView imgStatus;

    /** The line view. */
    @NonNull
    public final View line;

    /** The progressBar view. */
    @NonNull
    public final ProgressBar progressBar;

    /** The txtTitle view. */
    @NonNull
    public final TextView txtTitle;

    /** The viewBackground view. */
    @NonNull
    public final View viewBackground;

    /**
     * Every argument must be non-null. bind only calls this after all five lookups have found
     * their view.
     */
    public ButtonCoverMainDownloadBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView imgStatus,
            @NonNull View line,
            @NonNull ProgressBar progressBar,
            @NonNull TextView txtTitle,
            @NonNull View viewBackground
    ) {
        this.root = rootView;
        this.imgStatus = imgStatus;
        this.line = line;
        this.progressBar = progressBar;
        this.txtTitle = txtTitle;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Binds the specified {@code rootView} into a new instance of {@link ButtonCoverMainDownloadBinding}.
     *
     * @param rootView
     *            The rootView to bind.
     * @return The new instance of binding.
     */
    @NonNull
    public static ButtonCoverMainDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching. On a break, id names the first view not
        // found, and the exception reports that view. The lookups run in field order, so
        // reordering them changes which missing view gets named.
        missingId:
        {
            id = AppResources.id.imgStatus;
            AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = AppResources.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = AppResources.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = AppResources.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            return new ButtonCoverMainDownloadBinding(
                    rootView, imgStatus, line, progressBar, txtTitle, viewBackground
            );
        }
        // id is always one of the AppResources.id values set above, so getResourceName gets a real
        // resource ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of {@link ButtonCoverMainDownloadBinding} from the specified
     * {@code parent}.
     *
     * @param inflater
     *            The inflater used to inflate the underlying layout.
     * @param parent
     *            The parent to inflate into.
     * @return The new instance of binding.
     */
    @NonNull
    public static ButtonCoverMainDownloadBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // parent is required because the layout's views go directly into it and it becomes the
        // root. There is no overload without a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaches to parent first, then binds parent itself, so views that were already in parent
        // are searched along with the new ones.
        inflater.inflate(AppResources.layout.button_cover_main_download, parent);
        return bind(parent);
    }
}
