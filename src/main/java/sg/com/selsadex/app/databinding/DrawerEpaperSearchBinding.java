/*
 * Binds the e-paper search drawer layout, exposing the root as drawerSearch along with its search
 * input field. Inflation from drawer_epaper_search feeds bind, which needs exactly one child,
 * inSearch, and throws naming that id when it is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class DrawerEpaperSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, since bind assigns the cast root to both
     * fields.
     */
    @NonNull
    public final LinearLayout drawerSearch;

    @NonNull
    public final EditText inSearch;

    public DrawerEpaperSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerSearch,
                                     @NonNull EditText inSearch) {
        this.rootView = rootView;
        this.drawerSearch = drawerSearch;
        this.inSearch = inSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerEpaperSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerEpaperSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, so the layout root is
        // returned; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.drawer_epaper_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerEpaperSearchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // The cast comes before the lookup, so a root of another type fails with
            // ClassCastException rather than with the missing-view message.
            LinearLayout drawerSearch = (LinearLayout) rootView;

            id = AppResources.id.inSearch;
            // Searches only the root's descendants; a null result, including when the root has no
            // children, takes the break path.
            EditText inSearch = ViewBindings.findChildViewById(rootView, id);
            if (inSearch == null) {
                break missingId;
            }

            return new DrawerEpaperSearchBinding((LinearLayout) rootView, drawerSearch, inSearch);
        }
        // id still holds inSearch, the only id tried, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
