/*
 * Holds typed references to the gambit_item_bullet_text layout: its ConstraintLayout root and the
 * one GambitTextView caption inside it. inflate creates the layout unattached, adds it to a parent
 * when asked, and then calls bind. bind finds the caption by id and wraps both views, or throws
 * naming the id it could not find.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitItemBulletTextBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the inflated view cast to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitTextView textViewBulletCaption;

  public GambitItemBulletTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitTextView textViewBulletCaption) {
    this.rootView = rootView;
    this.textViewBulletCaption = textViewBulletCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitItemBulletTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitItemBulletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflated view comes back rather than the
    // parent. The parent still supplies its layout parameters.
    View root = inflater.inflate(CardResources.layout.gambit_item_bullet_text, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitItemBulletTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id naming
    // the caption lookup that failed.
    missingId: {
      id = CardResources.id.textViewBulletCaption;
      GambitTextView textViewBulletCaption = ViewBindings.findChildViewById(rootView, id);
      if (textViewBulletCaption == null) {
        break missingId;
      }

      // The root is cast only after the caption has been found, so a missing caption is reported
      // before a wrong root type.
      return new GambitItemBulletTextBinding((ConstraintLayout) rootView, textViewBulletCaption);
    }
    // The exception message uses the resource's full name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
