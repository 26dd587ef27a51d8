/*
 * Gives typed access to the views of the layout_refresh resource. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up four required children by id and passes them, with
 * the root, to the constructor. If any child is missing, bind throws a NullPointerException naming
 * that id, so callers get either a fully filled binding or none.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * Layout binding for AppResources.layout.layout_refresh
 */
public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  public final ConstraintLayout root;

  /**
   * Inflate method for view AppResources.layout.layout_refresh.
   */
  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and the new
    // tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate method for view AppResources.layout.layout_refresh.
   */
  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the check below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View view = inflater.inflate(AppResources.layout.layout_refresh, parent, false);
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

  public LayoutRefreshBinding(ConstraintLayout root, Button buttonRefresh, Guideline guidelineTop,
      TextView textViewMessage, TextView textViewTitle) {
    this.root = root;
    this.buttonRefresh = buttonRefresh;
    this.guidelineTop = guidelineTop;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Bind method for layout resource AppResources.layout.layout_refresh.
   */
  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View view) {
    // id is set before each lookup, so after a break it still holds the first id not found; if
    // buttonRefresh is found but guidelineTop is not, the message names guidelineTop and the last
    // two lookups never run.
    int id;
    missingId: {
      id = AppResources.id.buttonRefresh;
      Button buttonRefresh = ViewBindings.findChildViewById(view, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = AppResources.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(view, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(view, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = AppResources.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(view, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutRefreshBinding((ConstraintLayout) view, buttonRefresh, guidelineTop,
          textViewMessage, textViewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
