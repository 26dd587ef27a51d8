/*
 * Binds the onboarding welcome layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout, to thirteen typed child fields: six Guidelines, two image views, four text
 * views and one button. inflate creates the tree from the layout resource and passes it to bind.
 * bind resolves each child by id in a fixed order, keeps the id of the first absent view in a
 * local, and throws with that view's resource name, so a returned binding never has a null field.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class LayoutOnboardingWelcomeBinding implements ViewBinding {
  /**
   * The scrolling container at the top of the tree. bind casts the passed root to
   * NestedScrollView, so a layout with any other root type fails at that cast.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineTextDesc;

  @NonNull
  public final Guideline guidelineTextTitle;

  @NonNull
  public final Guideline guidelineTnC;

  @NonNull
  public final Guideline guidelineWelcomeClick;

  @NonNull
  public final Guideline guidelineWelcomeEllipse;

  @NonNull
  public final AppCompatImageView imgPolicy;

  @NonNull
  public final AppCompatImageView imgWelcomeEllipse;

  @NonNull
  public final AppCompatTextView privacyClick;

  @NonNull
  public final AppCompatTextView textDesc;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView tncClick;

  @NonNull
  public final AppCompatButton welcomeClick;

  /**
   * Stores the resolved views without checking them. Only bind ensures that each one exists.
   */
  public LayoutOnboardingWelcomeBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineTextDesc,
      @NonNull Guideline guidelineTextTitle, @NonNull Guideline guidelineTnC,
      @NonNull Guideline guidelineWelcomeClick, @NonNull Guideline guidelineWelcomeEllipse,
      @NonNull AppCompatImageView imgPolicy, @NonNull AppCompatImageView imgWelcomeEllipse,
      @NonNull AppCompatTextView privacyClick, @NonNull AppCompatTextView textDesc,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView tncClick,
      @NonNull AppCompatButton welcomeClick) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineTextDesc = guidelineTextDesc;
    this.guidelineTextTitle = guidelineTextTitle;
    this.guidelineTnC = guidelineTnC;
    this.guidelineWelcomeClick = guidelineWelcomeClick;
    this.guidelineWelcomeEllipse = guidelineWelcomeEllipse;
    this.imgPolicy = imgPolicy;
    this.imgWelcomeEllipse = imgWelcomeEllipse;
    this.privacyClick = privacyClick;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.tncClick = tncClick;
    this.welcomeClick = welcomeClick;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and remains detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout parameters.
    // Attachment is the separate step below.
    View root = inflater.inflate(AppResources.layout.layout_onboarding_welcome, parent, false);
    // parent is dereferenced only in this branch, so null is accepted when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value survives a break and names the missing view.
    int id;
    missingId: {
      // id is set before each search, and the search stops at the first absence. For example, if
      // imgPolicy were missing, id would hold AppResources.id.imgPolicy after the six guidelines
      // were found, and the six views after it would go unchecked.
      id = AppResources.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = AppResources.id.guidelineTextDesc;
      Guideline guidelineTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextDesc == null) {
        break missingId;
      }

      id = AppResources.id.guidelineTextTitle;
      Guideline guidelineTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextTitle == null) {
        break missingId;
      }

      id = AppResources.id.guidelineTnC;
      Guideline guidelineTnC = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTnC == null) {
        break missingId;
      }

      id = AppResources.id.guidelineWelcomeClick;
      Guideline guidelineWelcomeClick = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWelcomeClick == null) {
        break missingId;
      }

      id = AppResources.id.guidelineWelcomeEllipse;
      Guideline guidelineWelcomeEllipse = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWelcomeEllipse == null) {
        break missingId;
      }

      id = AppResources.id.imgPolicy;
      AppCompatImageView imgPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPolicy == null) {
        break missingId;
      }

      id = AppResources.id.imgWelcomeEllipse;
      AppCompatImageView imgWelcomeEllipse = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcomeEllipse == null) {
        break missingId;
      }

      id = AppResources.id.privacyClick;
      AppCompatTextView privacyClick = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick == null) {
        break missingId;
      }

      id = AppResources.id.textDesc;
      AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = AppResources.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = AppResources.id.tncClick;
      AppCompatTextView tncClick = ViewBindings.findChildViewById(rootView, id);
      if (tncClick == null) {
        break missingId;
      }

      id = AppResources.id.welcomeClick;
      AppCompatButton welcomeClick = ViewBindings.findChildViewById(rootView, id);
      if (welcomeClick == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. A root that is not a NestedScrollView
      // throws ClassCastException here.
      return new LayoutOnboardingWelcomeBinding((NestedScrollView) rootView,
          guidelineCenterVertical, guidelineTextDesc, guidelineTextTitle, guidelineTnC,
          guidelineWelcomeClick, guidelineWelcomeEllipse, imgPolicy, imgWelcomeEllipse,
          privacyClick, textDesc, textTitle, tncClick, welcomeClick);
    }
    // Reachable only through a break. getResourceName yields the package:type/entry form of the id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
