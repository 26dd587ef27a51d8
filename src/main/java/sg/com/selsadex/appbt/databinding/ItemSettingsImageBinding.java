/*
 * Binds a settings row with two AppCompatImageView icons, a divider View and two GambitTextView
 * texts under a ConstraintLayout root. bind looks up the five children in a fixed order and stops
 * at the first one that is absent. Some ids come from this module's R class and others from a
 * different module's. The constructor only stores the references, so all checks live in bind.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class ItemSettingsImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final GambitTextView txtMessage;

  @NonNull
  public final GambitTextView txtTitle;

  public ItemSettingsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatImageView imageView,
      @NonNull View line, @NonNull GambitTextView txtMessage, @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.line = line;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching later through addView keeps the returned root the row
    // itself, whatever attachToParent is.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_settings_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's id. The thrown
    // message therefore names exactly one view: the first missing in the order imageIcon,
    // imageView, line, txtMessage, txtTitle.
    missingId: {
      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.line;
      // line is typed as a plain View, so any widget class with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      GambitTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemSettingsImageBinding((ConstraintLayout) rootView, imageIcon, imageView, line,
          txtMessage, txtTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
