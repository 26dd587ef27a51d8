/*
 * Binds the fragment_epaper_detail layout, holding its ConstraintLayout root together with a
 * PdfView and an ImageView found under it. The inflate overloads create the view tree and route it
 * through bind, which fails with a NullPointerException naming the first missing ID.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.R;
import sg.com.selsadex.dalvovik.views.pdf.PdfView;

/**
 * Class is responsible to handle the Binding process
 */
public final class FragmentEpaperDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PdfView pdfView;

    @NonNull
    public final ImageView shareCloseBtn;

    public FragmentEpaperDetailBinding(@NonNull ConstraintLayout rootView, @NonNull PdfView pdfView,
            @NonNull ImageView shareCloseBtn) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.shareCloseBtn = shareCloseBtn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root. attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_epaper_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpaperDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the ID just searched. pdfView is
        // checked before shareCloseBtn, so if both are missing the message names pdfView.
        missingId:
        {
            id = R.id.pdfView;
            PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.shareCloseBtn;
            ImageView shareCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareCloseBtn == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after both views are found.
            return new FragmentEpaperDetailBinding((ConstraintLayout) rootView, pdfView,
                    shareCloseBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
