/*
 * Binds the fragment screen: the issuesRecyclerView list, the ivDownload image view, the
 * tvEmptyText text view and an embedded bottom bar. The bottom bar is found as a plain View and
 * wrapped by LayoutBottomDownloadedViewBinding.bind, so callers reach its inner views through
 * layoutBottomBar rather than through fields of this class. inflate builds
 * native_administration_fragment and calls bind; children are looked up in order, and the first
 * missing one ends the process with an exception.
 */
package com.valtalia.administration.databinding;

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

import com.valtalia.administration.R;
import com.google.android.material.textview.MaterialTextView;

public final class NativeAdministrationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView issuesRecyclerView;

  @NonNull
  public final ImageView ivDownload;

  /**
   * A nested binding rather than a view; its root is the view with ID layoutBottomBar in this
   * layout.
   */
  @NonNull
  public final LayoutBottomDownloadedViewBinding layoutBottomBar;

  @NonNull
  public final MaterialTextView tvEmptyText;

  public NativeAdministrationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView issuesRecyclerView, @NonNull ImageView ivDownload,
      @NonNull LayoutBottomDownloadedViewBinding layoutBottomBar,
      @NonNull MaterialTextView tvEmptyText) {
    this.rootView = rootView;
    this.issuesRecyclerView = issuesRecyclerView;
    this.ivDownload = ivDownload;
    this.layoutBottomBar = layoutBottomBar;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdministrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdministrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does so only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.native_administration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdministrationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.issuesRecyclerView;
      RecyclerView issuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (issuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      // Kept as a plain View because the nested bind does its own type check when it casts to
      // ConstraintLayout.
      View layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }
      // If the bar lacks one of its own children, the nested bind throws with that child's ID
      // before tvEmptyText is looked up.
      LayoutBottomDownloadedViewBinding binding_layoutBottomBar = LayoutBottomDownloadedViewBinding.bind(layoutBottomBar);

      id = R.id.tvEmptyText;
      MaterialTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new NativeAdministrationFragmentBinding((ConstraintLayout) rootView,
          issuesRecyclerView, ivDownload, binding_layoutBottomBar, tvEmptyText);
    }
    // Only the outer lookups reach here; failures inside the bottom bar throw from the nested bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
