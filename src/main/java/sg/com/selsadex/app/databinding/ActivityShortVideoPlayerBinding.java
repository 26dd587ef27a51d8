/*
 * Provides typed fields for the activity_short_video_player layout: a ComposeView error page, a
 * close button, a Lottie animation view, an onboarding layout with its text, and a RecyclerView of
 * videos. inflate, or a root the caller already has, leads to bind, which resolves the six
 * children in declaration order. Several resource IDs are snake_case while the fields are
 * camelCase, so button_close fills buttonClose. A binding is built only when all six are found;
 * otherwise bind throws naming the first missing ID.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import sg.com.selsadex.app.AppResources;

public final class ActivityShortVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView activityLevelErrorPage;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RelativeLayout shortVideoOnboardingLayout;

  @NonNull
  public final TextView textviewOnboarding;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * Stores the six views and the root unchanged; it does no lookup, so a binding built here
   * directly is only as complete as its arguments.
   */
  public ActivityShortVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView activityLevelErrorPage, @NonNull ImageButton buttonClose,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RelativeLayout shortVideoOnboardingLayout, @NonNull TextView textviewOnboarding,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.activityLevelErrorPage = activityLevelErrorPage;
    this.buttonClose = buttonClose;
    this.lottieAnimationView = lottieAnimationView;
    this.shortVideoOnboardingLayout = shortVideoOnboardingLayout;
    this.textviewOnboarding = textviewOnboarding;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // parent is used only for layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_short_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it holds the ID that failed, not a later one.
    missingId: {
      id = AppResources.id.activityLevelErrorPage;
      ComposeView activityLevelErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (activityLevelErrorPage == null) {
        break missingId;
      }

      // The resource ID is button_close, not buttonClose; renaming the ID in the layout requires
      // changing this reference too.
      id = AppResources.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = AppResources.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Likewise, the resource IDs short_video_onboarding_layout and textview_onboarding map to
      // camelCase fields, and only the resource names appear in error messages.
      id = AppResources.id.short_video_onboarding_layout;
      RelativeLayout shortVideoOnboardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoOnboardingLayout == null) {
        break missingId;
      }

      id = AppResources.id.textview_onboarding;
      TextView textviewOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (textviewOnboarding == null) {
        break missingId;
      }

      id = AppResources.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new ActivityShortVideoPlayerBinding((ConstraintLayout) rootView,
          activityLevelErrorPage, buttonClose, lottieAnimationView, shortVideoOnboardingLayout,
          textviewOnboarding, videoRecyclerView);
    }
    // For example, if the first three views exist but short_video_onboarding_layout does not, the
    // message ends with that layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
