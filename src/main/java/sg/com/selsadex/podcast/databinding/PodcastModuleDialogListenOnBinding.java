/*
 * View binding for the podcast_module_dialog_listen_on layout, whose ConstraintLayout root holds a
 * RecyclerView and two text views. inflate creates the views unattached and adds them to a parent
 * on request. It then hands them to bind, which looks up each child by id. A missing child aborts
 * binding with a NullPointerException naming its resource.
 */
package sg.com.selsadex.podcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.podcast.R;

public final class PodcastModuleDialogListenOnBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Only the view is bound here; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView devicesContainer;

  @NonNull
  public final AppCompatTextView selectTitle;

  @NonNull
  public final AppCompatTextView title;

  public PodcastModuleDialogListenOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView devicesContainer, @NonNull AppCompatTextView selectTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.devicesContainer = devicesContainer;
    this.selectTitle = selectTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastModuleDialogListenOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastModuleDialogListenOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_module_dialog_listen_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastModuleDialogListenOnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      id = R.id.devicesContainer;
      RecyclerView devicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesContainer == null) {
        break missingId;
      }

      id = R.id.selectTitle;
      AppCompatTextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PodcastModuleDialogListenOnBinding((ConstraintLayout) rootView, devicesContainer,
          selectTitle, title);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
