/*
 * Binds the no-network error layout, giving typed access to its header and message text views
 * under a ConstraintLayout root. inflate builds the root from error_no_network and forwards it to
 * bind. bind looks up both children in order and throws, naming the first one that is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ErrorNoNetworkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView errorHeader;

    @NonNull
    public final AppCompatTextView errorMessage;

    /**
     * Stores the references without checks; only bind verifies them against a root.
     */
    public ErrorNoNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView errorHeader,
                                 @NonNull AppCompatTextView errorMessage) {
        this.rootView = rootView;
        this.errorHeader = errorHeader;
        this.errorMessage = errorMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root; the manual addView
        // covers attachment and requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.error_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorNoNetworkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Each lookup records its id first; when errorHeader is absent, the block exits here
            // and errorMessage is never looked up.
            id = AppResources.id.errorHeader;
            AppCompatTextView errorHeader = ViewBindings.findChildViewById(rootView, id);
            if (errorHeader == null) {
                break missingId;
            }

            id = AppResources.id.errorMessage;
            AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs last, so a wrong root type fails with
            // ClassCastException rather than with the missing-view message.
            return new ErrorNoNetworkBinding((ConstraintLayout) rootView, errorHeader, errorMessage);
        }
        // The message names the recorded id, resolved through the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
