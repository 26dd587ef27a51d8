/*
 * Ties the empty-search layout to typed fields: a guideline, a no-result image, and the root
 * ConstraintLayout, which also serves as emptyView. The inflate overloads expand and may attach
 * the layout, then call bind. bind casts the root and finds the two children by id. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutEmptySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgSearchNoResult;

  public LayoutEmptySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull Guideline guideline,
      @NonNull ImageView imgSearchNoResult) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.guideline = guideline;
    this.imgSearchNoResult = imgSearchNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // emptyView is the root itself, so this cast comes before any lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any child is checked.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = AppResources.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.id.imgSearchNoResult;
      // If the guideline was found but this image was not, id now holds imgSearchNoResult, and
      // that is the name the error reports.
      ImageView imgSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchNoResult == null) {
        break missingId;
      }

      // rootView and emptyView refer to the same object.
      return new LayoutEmptySearchBinding((ConstraintLayout) rootView, emptyView, guideline,
          imgSearchNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
