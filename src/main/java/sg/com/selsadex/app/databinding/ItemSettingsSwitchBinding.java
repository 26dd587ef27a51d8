/*
 * Gives typed access to the four child views of the item_settings_switch layout. Both inflate
 * methods end in bind, and a caller that already has an inflated root can call bind directly. bind
 * looks up each child by id, builds the holder only when all four are found, and otherwise throws,
 * naming the first id it could not find.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.R;

public final class ItemSettingsSwitchBinding implements ViewBinding {
  /**
   * Top view of the layout. It is set from the view passed to bind after a cast, and getRoot
   * returns it so the caller can place the whole item in a hierarchy.
   */
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final GambitTextView txtTitle;

  public ItemSettingsSwitchBinding(ConstraintLayout root, AppCompatImageView imageIcon, View line,
      SwitchCompat switchBtn, GambitTextView txtTitle) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.line = line;
    this.switchBtn = switchBtn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root without adding it. The addView below then attaches it only on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. id still holds the id
    // that failed, so the exception reports the first missing view in the order imageIcon, line,
    // switchBtn, txtTitle.
    missingId: {
      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new ItemSettingsSwitchBinding((ConstraintLayout) rootView, imageIcon, line, switchBtn,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
