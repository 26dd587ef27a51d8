/*
 * Binds the offline screen: a gotoDownloaded button, an ivWifiImage image view, and two text
 * views, lostConnectionHeadline and lostConnectionTextView, all children of a ConstraintLayout
 * root. inflate builds portal_offline_view and calls bind, which looks the four views up in a
 * fixed order, stores them through the constructor and returns the binding. A view missing from
 * the layout stops the lookups there and raises a NullPointerException carrying its resource name.
 */
package com.valtalia.administration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.administration.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PortalOfflineViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the view with ID goto_downloaded must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton gotoDownloaded;

  @NonNull
  public final ImageView ivWifiImage;

  @NonNull
  public final MaterialTextView lostConnectionHeadline;

  @NonNull
  public final MaterialTextView lostConnectionTextView;

  public PortalOfflineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gotoDownloaded, @NonNull ImageView ivWifiImage,
      @NonNull MaterialTextView lostConnectionHeadline,
      @NonNull MaterialTextView lostConnectionTextView) {
    this.rootView = rootView;
    this.gotoDownloaded = gotoDownloaded;
    this.ivWifiImage = ivWifiImage;
    this.lostConnectionHeadline = lostConnectionHeadline;
    this.lostConnectionTextView = lostConnectionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalOfflineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalOfflineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches; the addView below does it only when attachToParent is true.
    View root = inflater.inflate(R.layout.portal_offline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalOfflineViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block to the lines after it, skipping the constructor
    // call.
    missingId: {
      id = R.id.goto_downloaded;
      MaterialButton gotoDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (gotoDownloaded == null) {
        break missingId;
      }

      id = R.id.iv_wifi_image;
      ImageView ivWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiImage == null) {
        break missingId;
      }

      id = R.id.lost_connection_headline;
      MaterialTextView lostConnectionHeadline = ViewBindings.findChildViewById(rootView, id);
      if (lostConnectionHeadline == null) {
        break missingId;
      }

      id = R.id.lost_connection_text_view;
      // Both text views share a class, so swapped IDs in the layout would still bind, each to the
      // other view.
      MaterialTextView lostConnectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (lostConnectionTextView == null) {
        break missingId;
      }

      return new PortalOfflineViewBinding((ConstraintLayout) rootView, gotoDownloaded, ivWifiImage,
          lostConnectionHeadline, lostConnectionTextView);
    }
    // The message is built from id, which was set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
