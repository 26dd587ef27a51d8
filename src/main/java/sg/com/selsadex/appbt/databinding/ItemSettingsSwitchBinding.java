/*
 * Holds typed references to the views of the item_settings_switch layout: an icon, a view named
 * line, a switch and a title text. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id, then either returns a binding with every field set or throws
 * naming the first id it could not find.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class ItemSettingsSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final GambitTextView txtTitle;

  public ItemSettingsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull View line, @NonNull SwitchCompat switchBtn,
      @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.line = line;
    this.switchBtn = switchBtn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater produces no layout params for the root, so they are left to
    // whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach=false, so parent only supplies layout params. The addView
    // below does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id of the missing
    // view. Lookups run in field order and the first null ends the block.
    missingId: {
      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // line and txtTitle take their ids from sg.com.selsadex.composescreen.R, and the other two
      // from the imported R. Each constant must equal the id used in the inflated layout.
      id = sg.com.selsadex.composescreen.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown instead of the missing-id error.
      return new ItemSettingsSwitchBinding((ConstraintLayout) rootView, imageIcon, line, switchBtn,
          txtTitle);
    }
    // getResourceName turns the int into a package:type/name string. For example, with no switch
    // present the message ends in id/switchBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
