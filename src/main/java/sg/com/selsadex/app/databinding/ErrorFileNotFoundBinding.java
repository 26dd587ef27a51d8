/*
 * Binds the file-not-found error layout, exposing a header and a message text view under a
 * ConstraintLayout root. The inflate overloads create the root from error_file_not_found and call
 * bind. bind requires both children and, when either is absent, throws naming the first one it
 * cannot find.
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

public final class ErrorFileNotFoundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView errorHeader;

    @NonNull
    public final AppCompatTextView errorMessage;

    public ErrorFileNotFoundBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatTextView errorHeader,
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
    public static ErrorFileNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root because no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorFileNotFoundBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned root is this layout's root; addView
        // attaches it afterwards and needs parent to be non-null.
        View root = inflater.inflate(AppResources.layout.error_file_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorFileNotFoundBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // The header is checked before the message, so when both are absent the exception
            // names errorHeader.
            id = AppResources.id.errorHeader;
            AppCompatTextView errorHeader = ViewBindings.findChildViewById(rootView, id);
            if (errorHeader == null) {
                break missingId;
            }

            // id now holds errorMessage, so a break from this check reports that id.
            id = AppResources.id.errorMessage;
            AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another type throws ClassCastException here,
            // after both children were found.
            return new ErrorFileNotFoundBinding((ConstraintLayout) rootView, errorHeader, errorMessage);
        }
        // Resolves the numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
