/*
 * Binds the portrait_video_interface layout: a ConstraintLayout root with four guidelines, text
 * views for elapsed and total duration, the description and a linked section, mute, play and share
 * image buttons, and a SeekBar for progress. All twelve child views are required. inflate creates
 * the tree and hands its root to bind, which looks up each view in field order and builds the
 * binding only when every one is present. The first absent view ends the lookups with a
 * NullPointerException giving its resource name.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class PortraitVideoInterfaceBinding implements ViewBinding {
  /**
   * The same view that bind received, and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other view, so a layout without one fails binding even though a
   * guideline draws nothing.
   */
  @NonNull
  public final Guideline controlsGuideline;

  @NonNull
  public final TextView durationElapsed;

  @NonNull
  public final TextView durationTotal;

  @NonNull
  public final Guideline leftMarginGuidelineVertical;

  @NonNull
  public final TextView linkedSectionButton;

  @NonNull
  public final Guideline progressGuidelineHorizontal;

  @NonNull
  public final Guideline rightMarginGuidelineVertical;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final ImageView videoMuteButton;

  @NonNull
  public final ImageView videoPlayButton;

  /**
   * The lookup's generic result is assigned to this widget type without a check, so a view of
   * another type under this id surfaces as ClassCastException.
   */
  @NonNull
  public final SeekBar videoProgressBar;

  @NonNull
  public final ImageView videoShareButton;

  public PortraitVideoInterfaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline controlsGuideline, @NonNull TextView durationElapsed,
      @NonNull TextView durationTotal, @NonNull Guideline leftMarginGuidelineVertical,
      @NonNull TextView linkedSectionButton, @NonNull Guideline progressGuidelineHorizontal,
      @NonNull Guideline rightMarginGuidelineVertical, @NonNull TextView videoDescription,
      @NonNull ImageView videoMuteButton, @NonNull ImageView videoPlayButton,
      @NonNull SeekBar videoProgressBar, @NonNull ImageView videoShareButton) {
    this.rootView = rootView;
    this.controlsGuideline = controlsGuideline;
    this.durationElapsed = durationElapsed;
    this.durationTotal = durationTotal;
    this.leftMarginGuidelineVertical = leftMarginGuidelineVertical;
    this.linkedSectionButton = linkedSectionButton;
    this.progressGuidelineHorizontal = progressGuidelineHorizontal;
    this.rightMarginGuidelineVertical = rightMarginGuidelineVertical;
    this.videoDescription = videoDescription;
    this.videoMuteButton = videoMuteButton;
    this.videoPlayButton = videoPlayButton;
    this.videoProgressBar = videoProgressBar;
    this.videoShareButton = videoShareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitVideoInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToParent true needs it to be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.portrait_video_interface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoInterfaceBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // With several views missing, only the first in this order is reported, from
    // controls_guideline through videoShareButton, so fixing one may reveal the next on the
    // following run.
    missingId: {
      // Ids come from both sg.com.selsadex.appbt.R and com.zb.sph.zaobaosingapore.R. Each view in the
      // layout must carry the id from the class used for it here, or its lookup returns null.
      id = R.id.controls_guideline;
      Guideline controlsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (controlsGuideline == null) {
        break missingId;
      }

      // The snake_case guideline ids belong to the appbt class, while durationElapsed and
      // durationTotal take theirs from the zaobaosingapore class.
      id = com.zb.sph.zaobaosingapore.R.id.durationElapsed;
      TextView durationElapsed = ViewBindings.findChildViewById(rootView, id);
      if (durationElapsed == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.durationTotal;
      TextView durationTotal = ViewBindings.findChildViewById(rootView, id);
      if (durationTotal == null) {
        break missingId;
      }

      id = R.id.left_margin_guideline_vertical;
      Guideline leftMarginGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginGuidelineVertical == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.linkedSectionButton;
      TextView linkedSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedSectionButton == null) {
        break missingId;
      }

      id = R.id.progress_guideline_horizontal;
      Guideline progressGuidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressGuidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.right_margin_guideline_vertical;
      Guideline rightMarginGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginGuidelineVertical == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.videoMuteButton;
      ImageView videoMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteButton == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.videoPlayButton;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.videoProgressBar;
      SeekBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // Unlike the mute and play buttons, the share button takes its id from the appbt R class.
      id = R.id.videoShareButton;
      ImageView videoShareButton = ViewBindings.findChildViewById(rootView, id);
      if (videoShareButton == null) {
        break missingId;
      }

      // The root cast comes last, after all twelve lookups, so a wrong root type throws
      // ClassCastException only once every child has been found.
      return new PortraitVideoInterfaceBinding((ConstraintLayout) rootView, controlsGuideline,
          durationElapsed, durationTotal, leftMarginGuidelineVertical, linkedSectionButton,
          progressGuidelineHorizontal, rightMarginGuidelineVertical, videoDescription,
          videoMuteButton, videoPlayButton, videoProgressBar, videoShareButton);
    }
    // getResourceName gives the full package:type/name form, which shows which R package the
    // missing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
