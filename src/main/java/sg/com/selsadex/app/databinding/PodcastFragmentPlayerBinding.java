/*
 * Binds the player screen layout: two ComposeView children, a FrameLayout, a NestedScrollView, and
 * the ConstraintLayout root, which is also exposed as container. bind looks up the four children
 * in a fixed order and throws a NullPointerException naming the first absent one. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class PodcastFragmentPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView adjustSpeedLayout;

  @NonNull
  public final FrameLayout collapseContainer;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView expandedContainer;

  @NonNull
  public final ComposeView ttsPlaylistLayout;

  public PodcastFragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView adjustSpeedLayout, @NonNull FrameLayout collapseContainer,
      @NonNull ConstraintLayout container, @NonNull NestedScrollView expandedContainer,
      @NonNull ComposeView ttsPlaylistLayout) {
    this.rootView = rootView;
    this.adjustSpeedLayout = adjustSpeedLayout;
    this.collapseContainer = collapseContainer;
    this.container = container;
    this.expandedContainer = expandedContainer;
    this.ttsPlaylistLayout = ttsPlaylistLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind receives the inflated root itself; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.podcast_fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastFragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so on a break id names the failed child. For
    // example, if adjustSpeedLayout and collapseContainer are found but expandedContainer is not,
    // the message names expandedContainer.
    missingId: {
      id = AppResources.id.adjustSpeedLayout;
      ComposeView adjustSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustSpeedLayout == null) {
        break missingId;
      }

      id = AppResources.id.collapseContainer;
      FrameLayout collapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapseContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only children. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the first two
      // lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppResources.id.expandedContainer;
      NestedScrollView expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = AppResources.id.ttsPlaylistLayout;
      ComposeView ttsPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlaylistLayout == null) {
        break missingId;
      }

      // container and the cast root are the same object, passed twice so that both fields are set.
      return new PodcastFragmentPlayerBinding((ConstraintLayout) rootView, adjustSpeedLayout,
          collapseContainer, container, expandedContainer, ttsPlaylistLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
