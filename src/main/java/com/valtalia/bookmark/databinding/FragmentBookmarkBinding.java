/*
 * Holds typed references to the views of the fragment_bookmark layout, including a nested binding
 * for the bottom selection bar. Callers either inflate, which creates the layout and then binds
 * it, or bind a view that already exists. bind looks up each required child by ID in a fixed order
 * and throws a NullPointerException naming the first one that is absent. The final fields keep the
 * views found at bind time.
 */
package com.valtalia.bookmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.bookmark.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBookmarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final LayoutBookmarkBottomSelectionViewBinding layoutSelectionBar;

  @NonNull
  public final RecyclerView rvBookmark;

  @NonNull
  public final MaterialTextView tvEmptyText;

  public FragmentBookmarkBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivBookmark,
      @NonNull final LayoutBookmarkBottomSelectionViewBinding layoutSelectionBar,
      @NonNull final RecyclerView rvBookmark, @NonNull final MaterialTextView tvEmptyText) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.layoutSelectionBar = layoutSelectionBar;
    this.rvBookmark = rvBookmark;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflating with no parent means the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach; addView attaches only when asked, so bind
    // receives the inflated root itself.
    final View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.iv_bookmark;
      final ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      // This child is found as a plain View and then given to the nested binding's bind, which
      // runs its own checks and throws its own missing-view error if ivDelete or tvSelectedText is
      // absent.
      id = R.id.layout_selection_bar;
      final View layoutSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionBar == null) {
        break missingId;
      }
      final LayoutBookmarkBottomSelectionViewBinding binding_layoutSelectionBar = LayoutBookmarkBottomSelectionViewBinding.bind(layoutSelectionBar);

      id = R.id.rv_bookmark;
      final RecyclerView rvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmark == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      final MaterialTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new FragmentBookmarkBinding((ConstraintLayout) rootView, ivBookmark,
          binding_layoutSelectionBar, rvBookmark, tvEmptyText);
    }
    // For example, if iv_bookmark is found but layout_selection_bar is not, id still holds
    // R.id.layout_selection_bar, and the message ends with its name in package:id/entry form, such
    // as com.valtalia.bookmark:id/layout_selection_bar.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
