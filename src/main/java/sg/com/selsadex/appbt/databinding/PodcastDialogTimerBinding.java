/*
 * Binds the podcast_dialog_timer layout, whose LinearLayoutCompat root also serves as the
 * bottomTimer field and contains the RecyclerView rvTimer. bind needs only rvTimer to be present,
 * and otherwise throws a NullPointerException with the missing view's resource name.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class PodcastDialogTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayoutCompat bottomTimer;

  @NonNull
  public final RecyclerView rvTimer;

  public PodcastDialogTimerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomTimer, @NonNull RecyclerView rvTimer) {
    this.rootView = rootView;
    this.bottomTimer = bottomTimer;
    this.rvTimer = rvTimer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastDialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastDialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastDialogTimerBinding bind(@NonNull View rootView) {
    // The root view itself is the bottomTimer layout
    LinearLayoutCompat bottomTimer = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.rvTimer;
      RecyclerView rvTimer = ViewBindings.findChildViewById(rootView, id);
      if (rvTimer == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as bottomTimer.
      return new PodcastDialogTimerBinding((LinearLayoutCompat) rootView, bottomTimer, rvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
