/*
 * Binds the portrait video controls layout, exposing twelve views under a ConstraintLayout root:
 * four guidelines, four text views, three image views and a seek bar. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds each view by resource id in field
 * order and builds the binding only when all twelve are present. The first id not found ends the
 * search and is reported through a NullPointerException carrying its resource name, so later views
 * are not looked up.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class PortraitVideoInterfaceBinding implements ViewBinding {
  /**
   * Root of the layout; bind sets it by casting the view it receives, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A missing guideline fails bind just as a missing visible view does.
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

  @NonNull
  public final SeekBar videoProgressBar;

  @NonNull
  public final ImageView videoShareButton;

  /**
   * Stores the views as given; bind is the path that ensures each one was found before this runs.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitVideoInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call and addView follows when requested, so bind
    // receives the layout's own root and not the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.portrait_video_interface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitVideoInterfaceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks, id still names
    // that view. For example, if the first four are found but linkedSectionButton is not, the
    // message names linkedSectionButton and the remaining seven are never searched.
    missingId: {
      // Resource ids such as controls_guideline map to camel-case fields such as
      // controlsGuideline.
      id = AppResources.id.controls_guideline;
      Guideline controlsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (controlsGuideline == null) {
        break missingId;
      }

      id = AppResources.id.durationElapsed;
      TextView durationElapsed = ViewBindings.findChildViewById(rootView, id);
      if (durationElapsed == null) {
        break missingId;
      }

      id = AppResources.id.durationTotal;
      TextView durationTotal = ViewBindings.findChildViewById(rootView, id);
      if (durationTotal == null) {
        break missingId;
      }

      id = AppResources.id.left_margin_guideline_vertical;
      Guideline leftMarginGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginGuidelineVertical == null) {
        break missingId;
      }

      id = AppResources.id.linkedSectionButton;
      TextView linkedSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedSectionButton == null) {
        break missingId;
      }

      id = AppResources.id.progress_guideline_horizontal;
      Guideline progressGuidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressGuidelineHorizontal == null) {
        break missingId;
      }

      id = AppResources.id.right_margin_guideline_vertical;
      Guideline rightMarginGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (rightMarginGuidelineVertical == null) {
        break missingId;
      }

      id = AppResources.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = AppResources.id.videoMuteButton;
      ImageView videoMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteButton == null) {
        break missingId;
      }

      id = AppResources.id.videoPlayButton;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = AppResources.id.videoProgressBar;
      // The assignment to SeekBar casts the found view, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
      SeekBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.videoShareButton;
      ImageView videoShareButton = ViewBindings.findChildViewById(rootView, id);
      if (videoShareButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve lookups succeed.
      return new PortraitVideoInterfaceBinding((ConstraintLayout) rootView, controlsGuideline,
          durationElapsed, durationTotal, leftMarginGuidelineVertical, linkedSectionButton,
          progressGuidelineHorizontal, rightMarginGuidelineVertical, videoDescription,
          videoMuteButton, videoPlayButton, videoProgressBar, videoShareButton);
    }
    // getResourceName expands the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
