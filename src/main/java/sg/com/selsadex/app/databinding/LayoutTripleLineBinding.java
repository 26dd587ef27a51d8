/*
 * Gives typed access to the layout_triple_line resource: a ConstraintLayout root with three child
 * views that are required but may be of any view type. The inflate overloads build the tree and
 * hand it to bind. bind finds line1, line2 and line3 in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * Layout binding for AppResources.layout.layout_triple_line
 */
public final class LayoutTripleLineBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any view type under the ids line1, line2 and line3.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout root;

  /**
   * Inflate method for view AppResources.layout.layout_triple_line.
   */
  @NonNull
  public static LayoutTripleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate method for view AppResources.layout.layout_triple_line.
   */
  @NonNull
  public static LayoutTripleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it solely by the
    // addView call below.
    View view = inflater.inflate(AppResources.layout.layout_triple_line, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  public LayoutTripleLineBinding(ConstraintLayout root, View line1, View line2, View line3) {
    this.root = root;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  /**
   * Bind method for layout resource AppResources.layout.layout_triple_line.
   */
  @NonNull
  public static LayoutTripleLineBinding bind(@NonNull View view) {
    // id is set before each lookup; if line2 is missing, line1 has been found, line3 is never
    // searched for, and the message names line2.
    int id;
    missingId: {
      id = AppResources.id.line1;
      View line1 = ViewBindings.findChildViewById(view, id);
      if (line1 == null) {
        break missingId;
      }

      id = AppResources.id.line2;
      View line2 = ViewBindings.findChildViewById(view, id);
      if (line2 == null) {
        break missingId;
      }

      id = AppResources.id.line3;
      View line3 = ViewBindings.findChildViewById(view, id);
      if (line3 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LayoutTripleLineBinding((ConstraintLayout) view, line1, line2, line3);
    }
    // Converts the remembered id to its resource name for the exception.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
