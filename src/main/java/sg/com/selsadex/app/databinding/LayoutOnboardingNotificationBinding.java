/*
 * Binds the onboarding notification layout: a ConstraintLayout root holding four Guideline views,
 * two image views, two text views and two buttons, each kept in a final field. inflate builds the
 * view tree from the layout resource and delegates to bind. bind resolves all ten children by id
 * before calling the constructor, so a binding either holds every view or is never created.
 * Guidelines are required like any other child, so a layout without one fails bind just as a
 * missing button would.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class LayoutOnboardingNotificationBinding implements ViewBinding {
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
   * Typed as the platform Button, while notiClick uses AppCompatButton. findChildViewById returns
   * whatever type the receiving variable declares, so the view at each id must be assignable to
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button skipClick;

  /**
   * Only stores the views. The non-null guarantee comes from bind, not from this constructor.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent contributes only layout parameters. Attaching
    // happens separately through addView.
    View root = inflater.inflate(AppResources.layout.layout_onboarding_notification, parent, false);
    // A null parent is accepted only when attachToParent is false, because parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingNotificationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after a break can read the id of the first
    // view that was not found.
    int id;
    missingId: {
      // Guidelines come first in the lookup order, so a layout missing any of them fails before
      // the image, text or button views are checked.
      id = AppResources.id.guidelineNotiClick;
      Guideline guidelineNotiClick = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNotiClick == null) {
        break missingId;
      }

      id = AppResources.id.guidelineNotiDesc;
      Guideline guidelineNotiDesc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNotiDesc == null) {
        break missingId;
      }

      id = AppResources.id.guidelineNotiText;
      Guideline guidelineNotiText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNotiText == null) {
        break missingId;
      }

      id = AppResources.id.guidelineNotificationEllipse;
      Guideline guidelineNotificationEllipse = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNotificationEllipse == null) {
        break missingId;
      }

      id = AppResources.id.imgNoti;
      AppCompatImageView imgNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgNoti == null) {
        break missingId;
      }

      id = AppResources.id.imgNotificationEllipse;
      AppCompatImageView imgNotificationEllipse = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationEllipse == null) {
        break missingId;
      }

      id = AppResources.id.notiClick;
      AppCompatButton notiClick = ViewBindings.findChildViewById(rootView, id);
      if (notiClick == null) {
        break missingId;
      }

      id = AppResources.id.notiDesc;
      AppCompatTextView notiDesc = ViewBindings.findChildViewById(rootView, id);
      if (notiDesc == null) {
        break missingId;
      }

      id = AppResources.id.notiText;
      AppCompatTextView notiText = ViewBindings.findChildViewById(rootView, id);
      if (notiText == null) {
        break missingId;
      }

      id = AppResources.id.skipClick;
      Button skipClick = ViewBindings.findChildViewById(rootView, id);
      if (skipClick == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast fails if the passed root is not a
      // ConstraintLayout.
      return new LayoutOnboardingNotificationBinding((ConstraintLayout) rootView,
          guidelineNotiClick, guidelineNotiDesc, guidelineNotiText, guidelineNotificationEllipse,
          imgNoti, imgNotificationEllipse, notiClick, notiDesc, notiText, skipClick);
    }
    // Only a break reaches here. The numeric id is converted to its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
