/*
 * Binds a settings description row: a ConstraintLayout root with one required GambitTextView,
 * reached through inflate or through bind on an existing view.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class ItemSettingsDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitTextView txtDesc;

  public ItemSettingsDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitTextView txtDesc) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no LayoutParams for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from one R class while bind reads txtDesc's id from another. Both must
    // resolve to the ids in the inflated layout for the lookup to succeed.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_settings_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtDesc;
      GambitTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ItemSettingsDescBinding((ConstraintLayout) rootView, txtDesc);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
