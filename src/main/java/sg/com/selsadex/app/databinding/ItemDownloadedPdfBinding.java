/*
 * Binds the item_downloaded_pdf layout, keeping its ConstraintLayout root and two text views found
 * under it by ID. Both inflate overloads pass the new view to bind, which throws a
 * NullPointerException naming the first ID it cannot find.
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

import sg.com.selsadex.app.R;

/**
 * Class is responsible to handle the Binding process
 */
public final class ItemDownloadedPdfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView txtDelete;

    @NonNull
    public final AppCompatTextView txtTitle;

    public ItemDownloadedPdfBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView txtDelete, @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.txtDelete = txtDelete;
        this.txtTitle = txtTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadedPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadedPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so this returns the item root, not parent. If attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_downloaded_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadedPdfBinding bind(@NonNull View rootView) {
        int id;
        // txtDelete is looked up before txtTitle, and id is updated before each lookup, so a break
        // leaves it naming the first absent view.
        missingId:
        {
            id = R.id.txtDelete;
            AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
            if (txtDelete == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout runs after both lookups, so a missing ID is
            // reported before a wrong root type.
            return new ItemDownloadedPdfBinding((ConstraintLayout) rootView, txtDelete, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
