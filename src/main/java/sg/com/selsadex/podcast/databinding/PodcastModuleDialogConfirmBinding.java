/*
 * View binding for the podcast_module_dialog_confirm layout. bind gathers the cancel button, the
 * confirm button and the message text by id. It returns them together with the CardView root,
 * which also serves as container. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource.
 */
package sg.com.selsadex.podcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.podcast.R;

public final class PodcastModuleDialogConfirmBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton confirm;

  /**
   * Alias of rootView, set from the root in bind.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatTextView txtMessage;

  public PodcastModuleDialogConfirmBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatButton confirm,
      @NonNull CardView container, @NonNull AppCompatTextView txtMessage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.container = container;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastModuleDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastModuleDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root; with attachToParent it
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.podcast_module_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastModuleDialogConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Taken from the cast root, so it cannot be missing and needs no id check.
      CardView container = (CardView) rootView;

      id = R.id.txtMessage;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new PodcastModuleDialogConfirmBinding((CardView) rootView, cancel, confirm, container,
          txtMessage);
    }
    // id is the one whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
