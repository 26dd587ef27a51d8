/*
 * Gives typed access to the views of the layout_native_premium_prompt layout: two buttons, two
 * guidelines and five text views. The inflate variants inflate that layout and pass its root to
 * bind, which checks each required child in a fixed order and builds the binding only when all are
 * present, otherwise throwing a NullPointerException naming the first missing id.
 * LayoutNativeDetailBinding.bind calls this bind on its included premiumPrompt view, so a failure
 * here also stops that outer bind.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * Instances come from bind, either directly or through the detail binding; all fields are final
 * and set only once by the constructor.
 */
public final class LayoutNativePremiumPromptBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, so the prompt layout's top element must be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final AppCompatTextView premiumDetails;

  @NonNull
  public final AppCompatTextView premiumSubscribeOrLoginText;

  @NonNull
  public final AppCompatTextView premiumTitle;

  @NonNull
  public final AppCompatTextView promptMsg;

  @NonNull
  public final AppCompatTextView promptSubscriptionMsg;

  /**
   * Assigns the references without any check; only bind verifies that each view was found.
   */
  public LayoutNativePremiumPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnSubscribe,
      @NonNull Guideline guidelineLeftMargin, @NonNull Guideline guidelineRightMargin,
      @NonNull AppCompatTextView premiumDetails,
      @NonNull AppCompatTextView premiumSubscribeOrLoginText,
      @NonNull AppCompatTextView premiumTitle, @NonNull AppCompatTextView promptMsg,
      @NonNull AppCompatTextView promptSubscriptionMsg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSubscribe = btnSubscribe;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.premiumDetails = premiumDetails;
    this.premiumSubscribeOrLoginText = premiumSubscribeOrLoginText;
    this.premiumTitle = premiumTitle;
    this.promptMsg = promptMsg;
    this.promptSubscriptionMsg = promptSubscriptionMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativePremiumPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativePremiumPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams, while attaching is left to the next lines so the returned view
    // is the layout root itself.
    View root = inflater.inflate(AppResources.layout.layout_native_premium_prompt, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativePremiumPromptBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // A break leaves this block with id holding the lookup that failed and falls through to the
    // exception below.
    missingId: {
      id = AppResources.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = AppResources.id.btnSubscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = AppResources.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = AppResources.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case; the layout must keep
      // premium_details for this lookup to succeed.
      id = AppResources.id.premium_details;
      AppCompatTextView premiumDetails = ViewBindings.findChildViewById(rootView, id);
      if (premiumDetails == null) {
        break missingId;
      }

      id = AppResources.id.premium_subscribe_or_login_text;
      AppCompatTextView premiumSubscribeOrLoginText = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscribeOrLoginText == null) {
        break missingId;
      }

      id = AppResources.id.premium_title;
      AppCompatTextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = AppResources.id.promptMsg;
      AppCompatTextView promptMsg = ViewBindings.findChildViewById(rootView, id);
      if (promptMsg == null) {
        break missingId;
      }

      // Last required child; passing this check means all nine lookups found their views.
      id = AppResources.id.promptSubscriptionMsg;
      AppCompatTextView promptSubscriptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (promptSubscriptionMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, separately from
      // the missing-view error.
      return new LayoutNativePremiumPromptBinding((ConstraintLayout) rootView, btnLogin,
          btnSubscribe, guidelineLeftMargin, guidelineRightMargin, premiumDetails,
          premiumSubscribeOrLoginText, premiumTitle, promptMsg, promptSubscriptionMsg);
    }
    // The failed id is turned into its package:type/entry name for the message; an id that cannot
    // be resolved throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
