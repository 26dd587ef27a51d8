/*
 * Binds the toolbar layout, a Toolbar root holding a search icon and a title text view, to typed
 * fields. The inflate overloads inflate that layout and pass its root to bind, which resolves the
 * two children by ID and throws if either is absent, so a returned binding never carries a null
 * view.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTittle;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView icSearch,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTittle) {
    this.rootView = rootView;
    this.icSearch = icSearch;
    this.toolbar = toolbar;
    this.tvToolbarTittle = tvToolbarTittle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params yet returns the layout's
    // root; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      // No lookup is needed for toolbar: it is the root cast to Toolbar, so it and rootView are
      // one object.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvToolbarTittle;
      TextView tvToolbarTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTittle == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, icSearch, toolbar, tvToolbarTittle);
    }
    // Example: if ic_search is found but tvToolbarTittle is not, id still holds tvToolbarTittle's
    // ID, and the message ends with its full resource name in the package:id/tvToolbarTittle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
