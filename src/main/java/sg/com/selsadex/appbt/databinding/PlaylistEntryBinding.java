/*
 * Binds the playlist_entry layout, whose ConstraintLayout root holds two image views and a text
 * view, all of them required. inflate creates the view tree and passes its root to bind. bind
 * looks up each child in turn and returns a binding only when all three are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.appbt.R;

public final class PlaylistEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageView arrowRight;

  @NonNull
  public final GambitImageView imageButtonPlaylist;

  @NonNull
  public final AppCompatTextView playlistText;

  public PlaylistEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitImageView arrowRight, @NonNull GambitImageView imageButtonPlaylist,
      @NonNull AppCompatTextView playlistText) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.imageButtonPlaylist = imageButtonPlaylist;
    this.playlistText = playlistText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent shape the root's layout params, but a
    // true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.playlist_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistEntryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names
      // arrowRight before the others.
      id = R.id.arrowRight;
      GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.imageButtonPlaylist;
      GambitImageView imageButtonPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlaylist == null) {
        break missingId;
      }

      id = R.id.playlistText;
      AppCompatTextView playlistText = ViewBindings.findChildViewById(rootView, id);
      if (playlistText == null) {
        break missingId;
      }

      return new PlaylistEntryBinding((ConstraintLayout) rootView, arrowRight, imageButtonPlaylist,
          playlistText);
    }
    // getResourceName turns the int id into a package:type/name string for the message, and it
    // throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
