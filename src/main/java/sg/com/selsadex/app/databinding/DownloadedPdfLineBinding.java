/*
 * Wraps the LinearLayout root of the downloaded_pdf_line layout. No child views are bound, so bind
 * only rejects null and casts the root, and both inflate overloads end there.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.app.R;

/**
 * Class is responsible to handle the Binding process
 */
public final class DownloadedPdfLineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DownloadedPdfLineBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadedPdfLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadedPdfLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false still uses parent for layout params but returns the inflated
        // view rather than parent. Attaching then falls to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.downloaded_pdf_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadedPdfLineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new DownloadedPdfLineBinding((LinearLayout) rootView);
    }
}
