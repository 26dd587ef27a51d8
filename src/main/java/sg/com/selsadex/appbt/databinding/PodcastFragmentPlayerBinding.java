/*
 * Binds the podcast_fragment_player layout: a ConstraintLayout root holding two ComposeView hosts,
 * a FrameLayout and a NestedScrollView. bind checks the four child lookups in order and throws a
 * NullPointerException naming the first absent one. The container field is taken from the root
 * itself rather than looked up.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class PodcastFragmentPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView adjustSpeedLayout;

  @NonNull
  public final FrameLayout collapseContainer;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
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
    // Passes a null parent and no attach, which leaves the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.podcast_fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastFragmentPlayerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Lookup order decides which id the exception reports when more than one view is missing:
      // adjustSpeedLayout, collapseContainer, expandedContainer, then ttsPlaylistLayout.
      id = R.id.adjustSpeedLayout;
      ComposeView adjustSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustSpeedLayout == null) {
        break missingId;
      }

      id = R.id.collapseContainer;
      FrameLayout collapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapseContainer == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it sets no id and can't trigger the
      // exception; a root of another type throws ClassCastException here, after the first two
      // lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.expandedContainer;
      NestedScrollView expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.ttsPlaylistLayout;
      ComposeView ttsPlaylistLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlaylistLayout == null) {
        break missingId;
      }

      return new PodcastFragmentPlayerBinding((ConstraintLayout) rootView, adjustSpeedLayout,
          collapseContainer, container, expandedContainer, ttsPlaylistLayout);
    }
    // Reached only through a break, when id still holds the value assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
