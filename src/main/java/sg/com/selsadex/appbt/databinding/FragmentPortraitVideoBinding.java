/*
 * Holds typed references to a poster image, a Brightcove video view and an included controls
 * layout inside an inflated portrait video layout. inflate creates the tree from the layout
 * resource and hands it to bind. bind finds the children in order, binds the included layout
 * through its own binding, and throws a NullPointerException naming the first id it cannot find.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveVideoView;
import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitImageView;

public final class FragmentPortraitVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PortraitVideoInterfaceBinding controlsInterfaceLayout;

  @NonNull
  public final GambitImageView imageViewPoster;

  /**
   * Holds the same object as rootView, because bind sets it from the root itself rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout portraitVideoRoot;

  @NonNull
  public final BrightcoveVideoView viewBrightcoveVideo;

  public FragmentPortraitVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PortraitVideoInterfaceBinding controlsInterfaceLayout,
      @NonNull GambitImageView imageViewPoster, @NonNull ConstraintLayout portraitVideoRoot,
      @NonNull BrightcoveVideoView viewBrightcoveVideo) {
    this.rootView = rootView;
    this.controlsInterfaceLayout = controlsInterfaceLayout;
    this.imageViewPoster = imageViewPoster;
    this.portraitVideoRoot = portraitVideoRoot;
    this.viewBrightcoveVideo = viewBrightcoveVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortraitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView below when
    // attachToParent is true, and it throws if parent is null.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_portrait_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitVideoBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.controlsInterfaceLayout;
      View controlsInterfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsInterfaceLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the poster lookup
      // runs.
      PortraitVideoInterfaceBinding binding_controlsInterfaceLayout = PortraitVideoInterfaceBinding.bind(controlsInterfaceLayout);

      id = R.id.imageViewPoster;
      GambitImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root always exists; the cast throws
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout portraitVideoRoot = (ConstraintLayout) rootView;

      id = R.id.viewBrightcoveVideo;
      BrightcoveVideoView viewBrightcoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewBrightcoveVideo == null) {
        break missingId;
      }

      return new FragmentPortraitVideoBinding((ConstraintLayout) rootView, binding_controlsInterfaceLayout,
          imageViewPoster, portraitVideoRoot, viewBrightcoveVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
