/*
 * Binds the layout for an empty search result: a ConstraintLayout root with a guideline and an
 * image. bind checks the two children by id and throws if one is absent. emptyView needs no lookup
 * because it is the root itself.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params without being attached; addView attaches it only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // emptyView and rootView are the same ConstraintLayout, so changing visibility through
      // either affects the whole layout. A root of another type fails here with ClassCastException
      // before any lookup.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      // The guideline is checked first, so if both children are missing the message names
      // guideline rather than imgSearchNoResult.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgSearchNoResult;
      ImageView imgSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchNoResult == null) {
        break missingId;
      }

      return new LayoutEmptySearchBinding((ConstraintLayout) rootView, emptyView, guideline,
          imgSearchNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
