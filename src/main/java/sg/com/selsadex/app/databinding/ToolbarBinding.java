/*
 * Binds the plain toolbar layout, whose Toolbar root contains a search icon and a title text. bind
 * looks up the icon, takes the root itself as the toolbar, then looks up the title. It throws a
 * NullPointerException with the resource name of whichever child is missing first. Both inflate
 * overloads end in bind.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView icSearch;

  /**
   * Refers to the root view, not to a separate child.
   */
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
    View root = inflater.inflate(AppResources.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      // Taken from the root between the two lookups. This cast cannot break out of the block, so a
      // wrong root type surfaces as ClassCastException rather than as the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      // Reassigning id here is what makes a missing title, rather than the icon, appear in the
      // error message.
      id = AppResources.id.tvToolbarTittle;
      TextView tvToolbarTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTittle == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, icSearch, toolbar, tvToolbarTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
