/*
 * Binds a custom menu row made of an icon button and a title text inside a LinearLayout. inflate
 * creates the views and hands the root to bind, which resolves menuIcon and then menuTitle; the
 * first one absent ends the search and its id is put into the exception message.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;

public final class ItemMenuCustomBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final GambitImageButton menuIcon;

  @NonNull
  public final GambitTextView menuTitle;

  public ItemMenuCustomBinding(@NonNull LinearLayout rootView,
      @NonNull GambitImageButton menuIcon, @NonNull GambitTextView menuTitle) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_menu_custom, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemMenuCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if both views are missing, the message names menuIcon, not
      // menuTitle.
      id = AppResources.id.menuIcon;
      GambitImageButton menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = AppResources.id.menuTitle;
      // The generic result is cast on assignment, so a non-GambitTextView under this id throws
      // ClassCastException.
      GambitTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a LinearLayout.
      return new ItemMenuCustomBinding((LinearLayout) rootView, menuIcon, menuTitle);
    }
    // Only reached by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
