/*
 * Binds the flexbox keyword item layout, a ConstraintLayout root holding one text view, keyword.
 * inflate builds it from flexbox_keywords and calls bind, which needs only that child and
 * otherwise throws with its resource name.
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

public final class FlexboxKeywordsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView keyword;

    /**
     * Takes the two references unchecked; bind is what guarantees that keyword exists under the
     * root.
     */
    public FlexboxKeywordsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView keyword) {
        this.rootView = rootView;
        this.keyword = keyword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexboxKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, returning a detached item.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexboxKeywordsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater so the item root is returned; addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.flexbox_keywords, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexboxKeywordsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            id = AppResources.id.keyword;
            // Looks only below the root; if the root is not a ViewGroup, the result is null and
            // the break path runs.
            AppCompatTextView keyword = ViewBindings.findChildViewById(rootView, id);
            if (keyword == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout throws ClassCastException at this
            // cast.
            return new FlexboxKeywordsBinding((ConstraintLayout) rootView, keyword);
        }
        // Since keyword is the only id tried, the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
