/*
 * Binds the content-not-displayed error layout, exposing its header and message text views, an
 * open-in-browser button and a top guideline. Either inflate overload builds the root from
 * error_content_not_displayed and passes it to bind, which looks the four children up in a fixed
 * order. The first child not found aborts the lookup and becomes the id named in the thrown
 * exception. Callers therefore receive a binding only when all four children are present.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * All fields are final and set once through the constructor, so a different root needs a new
 * binding.
 */
public final class ErrorContentNotDisplayedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView errorHeader;

    @NonNull
    public final AppCompatTextView errorMessageTextView;

    @NonNull
    public final AppCompatButton errorOpenInBrowserBtn;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * Accepts the references unchecked; bind is the route that ensures each one was found under
     * the root.
     */
    public ErrorContentNotDisplayedBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatTextView errorHeader,
                                           @NonNull AppCompatTextView errorMessageTextView,
                                           @NonNull AppCompatButton errorOpenInBrowserBtn,
                                           @NonNull Guideline guidelineTop) {
        this.rootView = rootView;
        this.errorHeader = errorHeader;
        this.errorMessageTextView = errorMessageTextView;
        this.errorOpenInBrowserBtn = errorOpenInBrowserBtn;
        this.guidelineTop = guidelineTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorContentNotDisplayedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorContentNotDisplayedBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater never attaches, so its return value is the layout's own root; addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.error_content_not_displayed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorContentNotDisplayedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // id is reassigned before each lookup so that on a break it identifies the child that
            // returned null; e.g. a layout lacking guidelineTop passes three checks, and the
            // message names guidelineTop.
            id = AppResources.id.errorHeader;
            // The result is cast to AppCompatTextView on assignment, so a view of an unrelated
            // class under this id throws ClassCastException instead of breaking out.
            AppCompatTextView errorHeader = ViewBindings.findChildViewById(rootView, id);
            if (errorHeader == null) {
                break missingId;
            }

            id = AppResources.id.errorMessageTextView;
            AppCompatTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTextView == null) {
                break missingId;
            }

            id = AppResources.id.errorOpenInBrowserBtn;
            AppCompatButton errorOpenInBrowserBtn = ViewBindings.findChildViewById(rootView, id);
            if (errorOpenInBrowserBtn == null) {
                break missingId;
            }

            id = AppResources.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the
            // cast throws.
            return new ErrorContentNotDisplayedBinding((ConstraintLayout) rootView, errorHeader,
                    errorMessageTextView, errorOpenInBrowserBtn, guidelineTop);
        }
        // getResourceName throws Resources.NotFoundException if the id is not in the root's
        // resources, and that exception would replace the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
