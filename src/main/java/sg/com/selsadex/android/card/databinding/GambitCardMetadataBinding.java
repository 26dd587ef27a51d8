/*
 * Binds the views of the gambit_card_metadata layout to final fields: four guidelines, an image
 * and a description text. inflate adds the layout's views directly into a required parent, and
 * bind then searches that parent as the root. bind looks children up by id in a fixed order and
 * throws, naming the first missing one, before any binding is created.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;

/**
 * A view binding class for the layout file gambit_card_metadata.xml
 */
public final class GambitCardMetadataBinding implements ViewBinding {
    /**
     * The view bind searched. Through inflate it is the caller's parent ViewGroup, so it can hold
     * children that are not part of this layout.
     */
    @NonNull
    public final android.view.View rootView;

    /**
     * The four guidelines are plain layout anchors. They are still required, so bind fails if any
     * one of them is absent from the root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitImageView imageMetaData;

    @NonNull
    public final sg.com.selsadex.android.card.views.components.GambitTextView textViewDescription;

    /**
     * Stores the references without validation. bind calls this only once all six children have
     * been found.
     */
    public GambitCardMetadataBinding(@NonNull android.view.View rootView,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineBottom, @NonNull androidx.constraintlayout.widget.Guideline guidelineEnd, @NonNull androidx.constraintlayout.widget.Guideline guidelineStart,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineTop, @NonNull sg.com.selsadex.android.card.views.components.GambitImageView imageMetaData, @NonNull sg.com.selsadex.android.card.views.components.GambitTextView textViewDescription) {
        this.rootView = rootView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.imageMetaData = imageMetaData;
        this.textViewDescription = textViewDescription;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * No attach flag is offered because the layout's views always end up inside parent. The
     * returned binding wraps parent, so getRoot gives back the argument.
     */
    @NonNull
    public static GambitCardMetadataBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Guards a null parent at run time, which the @NonNull annotation alone does not do, and
        // names the argument in the exception.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // A non-null root makes this inflate call attach the views to parent. Its return value is
        // unused because bind is given parent directly.
        inflater.inflate(R.layout.gambit_card_metadata, parent);
        return bind(parent);
    }

    @NonNull
    public static GambitCardMetadataBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it still names the first absent
        // view. For example, if imageMetaData is missing, textViewDescription is never searched.
        missingId: {
            id = R.id.guidelineBottom;
            androidx.constraintlayout.widget.Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            androidx.constraintlayout.widget.Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            androidx.constraintlayout.widget.Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            androidx.constraintlayout.widget.Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.imageMetaData;
            sg.com.selsadex.android.card.views.components.GambitImageView imageMetaData = ViewBindings.findChildViewById(rootView, id);
            if (imageMetaData == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            sg.com.selsadex.android.card.views.components.GambitTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            // The guidelines come first in the argument list, in the same order as the
            // constructor's parameters. Swapping two Guideline arguments would compile but point
            // fields at the wrong guidelines.
            return new GambitCardMetadataBinding(rootView, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, imageMetaData, textViewDescription);
        }
        // Only reached via a break. getResourceName turns the failing id into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
