/*
 * Binds the touch-ID permission dialog layout to typed view references, so callers can reach its
 * two buttons, six guidelines, logo image, headline and description text, and the view field
 * without repeated lookups. Either inflate overload builds the root from the
 * dialog_touch_id_permission layout and hands it to bind. bind can also be called directly on a
 * root that is already inflated. It resolves every child id in turn and builds a holder whose
 * fields are all final. Any child that cannot be found stops the lookup and raises an exception
 * naming that id, so a holder is returned only when all twelve children exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * Every field is final and assigned once in the constructor, so a caller that needs references for
 * a different root must bind that root into a new instance.
 */
public final class DialogTouchIdPermissionBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout for this field, so a layout whose root
     * is another type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonEnable;

    @NonNull
    public final Guideline guidelineCenterVertical;

    @NonNull
    public final Guideline guidelineLeftButtonMargin;

    @NonNull
    public final Guideline guidelineLeftMargin;

    @NonNull
    public final Guideline guidelineLogoOverlap;

    @NonNull
    public final Guideline guidelineRightButtonMargin;

    @NonNull
    public final Guideline guidelineRightMargin;

    @NonNull
    public final ImageView imageViewTouchLogo;

    @NonNull
    public final TextView textViewTouchIDDescription;

    @NonNull
    public final TextView textViewTouchIDHeadline;

    /**
     * Typed as plain View, so a widget of any class under the id view satisfies the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Stores the given references as they are, without checking them; bind is the path that
     * guarantees each argument was found under the root.
     */
    public DialogTouchIdPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel,
                                          @NonNull Button buttonEnable, @NonNull Guideline guidelineCenterVertical,
                                          @NonNull Guideline guidelineLeftButtonMargin,
                                          @NonNull Guideline guidelineLeftMargin,
                                          @NonNull Guideline guidelineLogoOverlap,
                                          @NonNull Guideline guidelineRightButtonMargin,
                                          @NonNull Guideline guidelineRightMargin,
                                          @NonNull ImageView imageViewTouchLogo,
                                          @NonNull TextView textViewTouchIDDescription,
                                          @NonNull TextView textViewTouchIDHeadline, @NonNull View view) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonEnable = buttonEnable;
        this.guidelineCenterVertical = guidelineCenterVertical;
        this.guidelineLeftButtonMargin = guidelineLeftButtonMargin;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineLogoOverlap = guidelineLogoOverlap;
        this.guidelineRightButtonMargin = guidelineRightButtonMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.imageViewTouchLogo = imageViewTouchLogo;
        this.textViewTouchIDDescription = textViewTouchIDDescription;
        this.textViewTouchIDHeadline = textViewTouchIDHeadline;
        this.view = view;
    }

    /**
     * Satisfies ViewBinding by returning the same object that bind received as its argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTouchIdPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the XML root's layout parameters
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTouchIdPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but always false for attaching, so the inflater can build layout
        // params from the parent while the explicit addView below handles attachment; this keeps
        // the result the layout's own root rather than the parent.
        View root = inflater.inflate(AppResources.layout.dialog_touch_id_permission, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTouchIdPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run in a fixed order and id always holds the one just tried, so after a break it
        // names the failed child; e.g. if buttonCancel exists but buttonEnable does not, id equals
        // AppResources.id.buttonEnable and the later children are never searched.
        missingId:
        {
            id = AppResources.id.buttonCancel;
            // findChildViewById searches only below rootView and returns null when rootView is not
            // a ViewGroup, so a match on the root itself does not count.
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = AppResources.id.buttonEnable;
            Button buttonEnable = ViewBindings.findChildViewById(rootView, id);
            if (buttonEnable == null) {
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

            id = AppResources.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout, even though every child was found.
            return new DialogTouchIdPermissionBinding((ConstraintLayout) rootView, buttonCancel, buttonEnable,
                    guidelineCenterVertical, guidelineLeftButtonMargin, guidelineLeftMargin, guidelineLogoOverlap,
                    guidelineRightButtonMargin, guidelineRightMargin, imageViewTouchLogo, textViewTouchIDDescription,
                    textViewTouchIDHeadline, view);
        }
        // Converts the numeric id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first id that was not found is reported, so once that child is supplied the
        // next absent one surfaces on a later bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
