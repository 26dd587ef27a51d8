/*
 * Gives typed access to the onboarding welcome layout. Its root is a NestedScrollView holding six
 * guidelines, two images, four text views and a button. inflate creates the tree and passes its
 * root to bind. bind resolves the thirteen child ids in a fixed order and builds the binding only
 * if every one is found; otherwise it throws with the resource name of the first one missing. The
 * fields are final and set once, in the constructor.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

/**
 * A view binding wrapper for passing the values of layout_onboarding_welcome.xml
 */
public final class LayoutOnboardingWelcomeBinding implements ViewBinding {
  /**
   * The root type is NestedScrollView, so getRoot returns that type and bind casts the passed view
   * to it. A layout with any other root type fails with a ClassCastException.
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
   * Only assigns fields and checks nothing for null. The non-null guarantee comes from bind, which
   * checks each lookup before calling this.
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
    // Equivalent to inflate(inflater, null, false): there is no parent, so the root gets no parent
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the welcome layout root itself rather than
    // the parent, and bind then works on that root.
    View root = inflater.inflate(R.layout.layout_onboarding_welcome, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies the view that was absent.
    int id;
    // Any null lookup jumps past the constructor call to the throw below. For example, if tncClick
    // is missing, the twelve earlier lookups succeed, welcomeClick is never looked up, and the
    // message carries the resource name of R.id.tncClick.
    missingId: {
      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guidelineTextDesc;
      Guideline guidelineTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextDesc == null) {
        break missingId;
      }

      id = R.id.guidelineTextTitle;
      Guideline guidelineTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextTitle == null) {
        break missingId;
      }

      id = R.id.guidelineTnC;
      Guideline guidelineTnC = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTnC == null) {
        break missingId;
      }

      id = R.id.guidelineWelcomeClick;
      Guideline guidelineWelcomeClick = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWelcomeClick == null) {
        break missingId;
      }

      id = R.id.guidelineWelcomeEllipse;
      Guideline guidelineWelcomeEllipse = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWelcomeEllipse == null) {
        break missingId;
      }

      id = R.id.imgPolicy;
      AppCompatImageView imgPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPolicy == null) {
        break missingId;
      }

      id = R.id.imgWelcomeEllipse;
      AppCompatImageView imgWelcomeEllipse = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcomeEllipse == null) {
        break missingId;
      }

      id = R.id.privacyClick;
      AppCompatTextView privacyClick = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick == null) {
        break missingId;
      }

      id = R.id.textDesc;
      AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tncClick;
      AppCompatTextView tncClick = ViewBindings.findChildViewById(rootView, id);
      if (tncClick == null) {
        break missingId;
      }

      id = R.id.welcomeClick;
      AppCompatButton welcomeClick = ViewBindings.findChildViewById(rootView, id);
      if (welcomeClick == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new LayoutOnboardingWelcomeBinding((NestedScrollView) rootView,
          guidelineCenterVertical, guidelineTextDesc, guidelineTextTitle, guidelineTnC,
          guidelineWelcomeClick, guidelineWelcomeEllipse, imgPolicy, imgWelcomeEllipse,
          privacyClick, textDesc, textTitle, tncClick, welcomeClick);
    }
    // The resource name makes the message readable. getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
