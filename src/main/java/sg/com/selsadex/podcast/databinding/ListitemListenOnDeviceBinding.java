/*
 * View binding for the listitem_listen_on_device layout. inflate turns the layout into views, and
 * bind looks up each required child by id. The result is one object whose final fields hold the
 * root ConstraintLayout and its seven children. bind fails fast: the first child id it cannot find
 * is reported by resource name in a NullPointerException. A layout that drops or renames a view
 * therefore breaks at bind time rather than later.
 */
package sg.com.selsadex.podcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.podcast.R;

public final class ListitemListenOnDeviceBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given, so the layout's root must be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView selected;

  @NonNull
  public final AppCompatImageView subIcon;

  /**
   * Barrier and Group are ConstraintLayout helpers rather than drawn views, but bind still
   * requires them by id like the others.
   */
  @NonNull
  public final Barrier subIconBarrier;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final Group subTitleGroup;

  @NonNull
  public final AppCompatTextView title;

  public ListitemListenOnDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView selected,
      @NonNull AppCompatImageView subIcon, @NonNull Barrier subIconBarrier,
      @NonNull AppCompatTextView subTitle, @NonNull Group subTitleGroup,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.selected = selected;
    this.subIcon = subIcon;
    this.subIconBarrier = subIconBarrier;
    this.subTitle = subTitle;
    this.subTitleGroup = subTitleGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemListenOnDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemListenOnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout's own root is returned; attaching is then done
    // by hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_listen_on_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding an existing view share bind, so the child checks run the same way on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static ListitemListenOnDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.subIcon;
      AppCompatImageView subIcon = ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.subIconBarrier;
      Barrier subIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subIconBarrier == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subTitleGroup;
      Group subTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (subTitleGroup == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListitemListenOnDeviceBinding((ConstraintLayout) rootView, icon, selected, subIcon,
          subIconBarrier, subTitle, subTitleGroup, title);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
