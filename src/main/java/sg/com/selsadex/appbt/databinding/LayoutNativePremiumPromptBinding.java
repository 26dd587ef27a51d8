/*
 * Binds the premium prompt layout to typed final fields; its ConstraintLayout root holds login and
 * subscribe buttons, two margin guidelines and five text views. It follows the same path as the
 * detail binding: inflate builds the tree, bind looks up each child in order and throws naming the
 * first missing ID, and the constructor only stores references. LayoutNativeDetailBinding.bind
 * calls bind here on its included premiumPrompt view, so a missing child here surfaces as that
 * method's failure.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class LayoutNativePremiumPromptBinding implements ViewBinding {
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

  /**
   * Resource IDs for this and the next two fields use underscores, such as premium_details, while
   * the fields use camelCase, so search the layout by the underscore name.
   */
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
   * Stores references without checking them; bind calls this only after all nine lookups have
   * succeeded.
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
    // Attachment is done separately below so the returned binding's root is this layout and not
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_premium_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativePremiumPromptBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block with id still holding the ID just
    // searched, so btnLogin is reported before btnSubscribe when both are missing.
    missingId: {
      id = R.id.btnLogin;
      // Only descendants of rootView are searched, so an ID set on the root itself is never found.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = R.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = R.id.premium_details;
      AppCompatTextView premiumDetails = ViewBindings.findChildViewById(rootView, id);
      if (premiumDetails == null) {
        break missingId;
      }

      id = R.id.premium_subscribe_or_login_text;
      AppCompatTextView premiumSubscribeOrLoginText = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscribeOrLoginText == null) {
        break missingId;
      }

      id = R.id.premium_title;
      AppCompatTextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.promptMsg;
      AppCompatTextView promptMsg = ViewBindings.findChildViewById(rootView, id);
      if (promptMsg == null) {
        break missingId;
      }

      id = R.id.promptSubscriptionMsg;
      AppCompatTextView promptSubscriptionMsg = ViewBindings.findChildViewById(rootView, id);
      if (promptSubscriptionMsg == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutNativePremiumPromptBinding((ConstraintLayout) rootView, btnLogin,
          btnSubscribe, guidelineLeftMargin, guidelineRightMargin, premiumDetails,
          premiumSubscribeOrLoginText, premiumTitle, promptMsg, promptSubscriptionMsg);
    }
    // Resolves the ID to its resource name so the message shows a layout name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
