/*
 * Binds the timer dialog layout, whose LinearLayoutCompat root is itself exposed as bottomTimer
 * alongside a RecyclerView child. Inflation goes through bind, which requires only that rvTimer be
 * found beneath the root.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class PodcastDialogTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastDialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.podcast_dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastDialogTimerBinding bind(@NonNull View rootView) {
    // The root is the bottomTimer view, so it is cast rather than searched for, since
    // ViewBindings.findChildViewById searches only the root's children; a root of another type
    // fails here with ClassCastException before any lookup.
    LinearLayoutCompat bottomTimer = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = AppResources.id.rvTimer;
      RecyclerView rvTimer = ViewBindings.findChildViewById(rootView, id);
      if (rvTimer == null) {
        break missingId;
      }

      // rootView and bottomTimer end up as the same object, so getRoot and bottomTimer refer to
      // one view.
      return new PodcastDialogTimerBinding((LinearLayoutCompat) rootView, bottomTimer, rvTimer);
    }
    // Reached only when rvTimer is absent, so id holds rvTimer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
