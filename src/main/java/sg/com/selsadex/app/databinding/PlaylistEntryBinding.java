/*
 * Holds typed references to a playlist row layout: two GambitImageView children and a text view
 * under a ConstraintLayout root. The inflate overloads inflate that layout and hand the root to
 * bind. bind finds arrowRight, imageButtonPlaylist and playlistText in that order and throws a
 * NullPointerException naming the first one absent.
 */
package sg.com.selsadex.app.databinding;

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
import sg.com.selsadex.app.AppResources;

public final class PlaylistEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageView arrowRight;

  @NonNull
  public final GambitImageView imageButtonPlaylist;

  @NonNull
  public final AppCompatTextView playlistText;

  public PlaylistEntryBinding(@NonNull ConstraintLayout rootView, @NonNull GambitImageView arrowRight,
      @NonNull GambitImageView imageButtonPlaylist, @NonNull AppCompatTextView playlistText) {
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
    // The parent is passed here only for layout params and attaching is done by addView, so bind
    // always receives the inflated root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.playlist_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistEntryBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the last id assigned, which is the child that was not
    // found; with all three present the block returns and the throw below is not reached.
    missingId: {
      id = AppResources.id.arrowRight;
      GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = AppResources.id.imageButtonPlaylist;
      GambitImageView imageButtonPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlaylist == null) {
        break missingId;
      }

      id = AppResources.id.playlistText;
      AppCompatTextView playlistText = ViewBindings.findChildViewById(rootView, id);
      if (playlistText == null) {
        break missingId;
      }

      return new PlaylistEntryBinding((ConstraintLayout) rootView, arrowRight,
          imageButtonPlaylist, playlistText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, so the message identifies the view and not
    // just its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
