/*
 * Wraps the toolbar_back layout, whose root is a Toolbar, and holds typed references to its back
 * button and title. Callers either use the inflate overloads, which hand the new root to bind, or
 * call bind directly on a view inflated elsewhere. bind looks up each child by ID and throws if
 * one is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class ToolbarBackBinding implements ViewBinding {
  /**
   * Same object as toolbar: both fields hold the layout's root.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final GambitTextView title;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarBackBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageButton btnBack,
      @NonNull GambitTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout's own root rather than parent, while
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.toolbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first absent view for
    // the exception message.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = sg.com.selsadex.R.id.title;
      GambitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself serves as toolbar; this cast and the one below throw ClassCastException if
      // the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBackBinding((Toolbar) rootView, btnBack, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
