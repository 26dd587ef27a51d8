/*
 * Gives typed access to the onboarding notification layout: four guidelines, two images, two text
 * views and two buttons. inflate builds the tree and passes its root to bind. bind resolves the
 * ten child ids in order and constructs the binding only when all are present. Otherwise it throws
 * with the name of the first missing id. The constructor just stores what it is given, so bind is
 * the step that enforces the non-null fields.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

/**
 * A view binding wrapper for passing the values of layout_onboarding_notification.xml
 */
public final class LayoutOnboardingNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the passed view, so the layout root has to be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineNotiClick;

  @NonNull
  public final Guideline guidelineNotiDesc;

  @NonNull
  public final Guideline guidelineNotiText;

  @NonNull
  public final Guideline guidelineNotificationEllipse;

  @NonNull
  public final AppCompatImageView imgNoti;

  @NonNull
  public final AppCompatImageView imgNotificationEllipse;

  @NonNull
  public final AppCompatButton notiClick;

  @NonNull
  public final AppCompatTextView notiDesc;

  @NonNull
  public final AppCompatTextView notiText;

  /**
   * Declared as a plain Button, while notiClick is an AppCompatButton. Each lookup result is
   * assigned to these declared types, so a widget whose class does not match fails bind with a
   * ClassCastException.
   */
  @NonNull
  public final Button skipClick;

  public LayoutOnboardingNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineNotiClick, @NonNull Guideline guidelineNotiDesc,
      @NonNull Guideline guidelineNotiText, @NonNull Guideline guidelineNotificationEllipse,
      @NonNull AppCompatImageView imgNoti, @NonNull AppCompatImageView imgNotificationEllipse,
      @NonNull AppCompatButton notiClick, @NonNull AppCompatTextView notiDesc,
      @NonNull AppCompatTextView notiText, @NonNull Button skipClick) {
    this.rootView = rootView;
    this.guidelineNotiClick = guidelineNotiClick;
    this.guidelineNotiDesc = guidelineNotiDesc;
    this.guidelineNotiText = guidelineNotiText;
    this.guidelineNotificationEllipse = guidelineNotificationEllipse;
    this.imgNoti = imgNoti;
    this.imgNotificationEllipse = imgNotificationEllipse;
    this.notiClick = notiClick;
    this.notiDesc = notiDesc;
    this.notiText = notiText;
    this.skipClick = skipClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_onboarding_notification, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingNotificationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it still holds the id that was not found.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, a missing
    // imgNoti breaks out after the four guideline lookups succeed, and notiClick through skipClick
    // are never looked up.
    missingId: {
      id = R.id.guidelineNotiClick;
      Guideline guidelineNotiClick = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNotiClick == null) {
        break missingId;
      }

      id = R.id.guidelineNotiDesc;
      Guideline guidelineNotiDesc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNotiDesc == null) {
        break missingId;
      }

      id = R.id.guidelineNotiText;
      Guideline guidelineNotiText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNotiText == null) {
        break missingId;
      }

      id = R.id.guidelineNotificationEllipse;
      Guideline guidelineNotificationEllipse = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNotificationEllipse == null) {
        break missingId;
      }

      id = R.id.imgNoti;
      AppCompatImageView imgNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgNoti == null) {
        break missingId;
      }

      id = R.id.imgNotificationEllipse;
      AppCompatImageView imgNotificationEllipse = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationEllipse == null) {
        break missingId;
      }

      id = R.id.notiClick;
      AppCompatButton notiClick = ViewBindings.findChildViewById(rootView, id);
      if (notiClick == null) {
        break missingId;
      }

      id = R.id.notiDesc;
      AppCompatTextView notiDesc = ViewBindings.findChildViewById(rootView, id);
      if (notiDesc == null) {
        break missingId;
      }

      id = R.id.notiText;
      AppCompatTextView notiText = ViewBindings.findChildViewById(rootView, id);
      if (notiText == null) {
        break missingId;
      }

      id = R.id.skipClick;
      Button skipClick = ViewBindings.findChildViewById(rootView, id);
      if (skipClick == null) {
        break missingId;
      }

      return new LayoutOnboardingNotificationBinding((ConstraintLayout) rootView,
          guidelineNotiClick, guidelineNotiDesc, guidelineNotiText, guidelineNotificationEllipse,
          imgNoti, imgNotificationEllipse, notiClick, notiDesc, notiText, skipClick);
    }
    // Builds the message from the resource name of the failing id. An id unknown to the resources
    // would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
