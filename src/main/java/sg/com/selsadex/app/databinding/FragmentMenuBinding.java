/*
 * Holds typed references to the views of the fragment_menu layout, whose root is a
 * CoordinatorLayout. inflate builds the layout and passes it to bind. bind finds twenty-four child
 * IDs under the root, and two of them, layoutLocaleSwitch and layoutLogin, are wrapped in their
 * own binding objects by calling those classes' bind on the view that was found. The first absent
 * ID stops the process with a NullPointerException that names it, so a returned binding has every
 * field set. Views inside the two included parts are reached through the sub-binding objects, not
 * through fields of this class.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * The outermost view, typed as CoordinatorLayout to match the cast in bind; getRoot returns it.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final Barrier barrierWelcomeBottom;

  @NonNull
  public final Barrier barrierWelcomeTop;

  @NonNull
  public final FrameLayout campaignLayout;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final View emptySpaceBelowBarrierWelcomeTop;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final GambitImageView imageButtonBookmark;

  @NonNull
  public final GambitImageView imageButtonLogin;

  @NonNull
  public final GambitImageView imageButtonSettings;

  @NonNull
  public final LinearLayout layoutBookmark;

  @NonNull
  public final LinearLayout layoutButtonLogin;

  /**
   * This field and layoutLogin hold binding objects, not views; each one wraps the view found
   * under that ID within the root.
   */
  @NonNull
  public final LayoutMenuLocaleSwitchBinding layoutLocaleSwitch;

  @NonNull
  public final LayoutMenuLoginBinding layoutLogin;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RecyclerView recyclerViewMoreSections;

  @NonNull
  public final GambitTextView textViewBookmark;

  @NonNull
  public final GambitTextView textViewLogin;

  @NonNull
  public final GambitTextView textViewSettings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewBottomLoggedIn;

  @NonNull
  public final View viewBottomSwitch;

  public FragmentMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull SphAppBarLayout appBar,
      @NonNull Barrier barrierWelcomeBottom, @NonNull Barrier barrierWelcomeTop,
      @NonNull FrameLayout campaignLayout, @NonNull RelativeLayout ctaLayout,
      @NonNull View emptySpaceBelowBarrierWelcomeTop, @NonNull Guideline guidelineLeftMargin,
      @NonNull Guideline guidelineRightMargin, @NonNull Guideline guidelineTopMargin,
      @NonNull GambitImageView imageButtonBookmark, @NonNull GambitImageView imageButtonLogin,
      @NonNull GambitImageView imageButtonSettings, @NonNull LinearLayout layoutBookmark,
      @NonNull LinearLayout layoutButtonLogin, @NonNull LayoutMenuLocaleSwitchBinding layoutLocaleSwitch,
      @NonNull LayoutMenuLoginBinding layoutLogin, @NonNull LinearLayout layoutSettings,
      @NonNull RecyclerView recyclerViewMoreSections, @NonNull GambitTextView textViewBookmark,
      @NonNull GambitTextView textViewLogin, @NonNull GambitTextView textViewSettings,
      @NonNull Toolbar toolbar, @NonNull View viewBottomLoggedIn, @NonNull View viewBottomSwitch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrierWelcomeBottom = barrierWelcomeBottom;
    this.barrierWelcomeTop = barrierWelcomeTop;
    this.campaignLayout = campaignLayout;
    this.ctaLayout = ctaLayout;
    this.emptySpaceBelowBarrierWelcomeTop = emptySpaceBelowBarrierWelcomeTop;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.imageButtonBookmark = imageButtonBookmark;
    this.imageButtonLogin = imageButtonLogin;
    this.imageButtonSettings = imageButtonSettings;
    this.layoutBookmark = layoutBookmark;
    this.layoutButtonLogin = layoutButtonLogin;
    this.layoutLocaleSwitch = layoutLocaleSwitch;
    this.layoutLogin = layoutLogin;
    this.layoutSettings = layoutSettings;
    this.recyclerViewMoreSections = recyclerViewMoreSections;
    this.textViewBookmark = textViewBookmark;
    this.textViewLogin = textViewLogin;
    this.textViewSettings = textViewSettings;
    this.toolbar = toolbar;
    this.viewBottomLoggedIn = viewBottomLoggedIn;
    this.viewBottomSwitch = viewBottomSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view on every call; this is the view a caller places on screen.
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params have no parent to
    // be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params of the parent's type;
    // attachment is always false here and done by the addView call below, so both paths reach bind
    // with a detached-or-attached root the same way.
    View root = inflater.inflate(AppResources.layout.fragment_menu, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block with id holding the failing ID; success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = AppResources.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.barrierWelcomeBottom;
      Barrier barrierWelcomeBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierWelcomeBottom == null) {
        break missingId;
      }

      id = AppResources.id.barrierWelcomeTop;
      Barrier barrierWelcomeTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierWelcomeTop == null) {
        break missingId;
      }

      id = AppResources.id.campaignLayout;
      FrameLayout campaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
        break missingId;
      }

      id = AppResources.id.ctaLayout;
      RelativeLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = AppResources.id.emptySpaceBelowBarrierWelcomeTop;
      View emptySpaceBelowBarrierWelcomeTop = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceBelowBarrierWelcomeTop == null) {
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

      id = AppResources.id.guidelineTopMargin;
      Guideline guidelineTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopMargin == null) {
        break missingId;
      }

      id = AppResources.id.imageButtonBookmark;
      GambitImageView imageButtonBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBookmark == null) {
        break missingId;
      }

      // The order of the checks sets which ID gets reported: if imageButtonLogin and toolbar are
      // both absent, the message names imageButtonLogin, checked eleventh, rather than toolbar,
      // checked twenty-second.
      id = AppResources.id.imageButtonLogin;
      GambitImageView imageButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLogin == null) {
        break missingId;
      }

      id = AppResources.id.imageButtonSettings;
      GambitImageView imageButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSettings == null) {
        break missingId;
      }

      id = AppResources.id.layoutBookmark;
      LinearLayout layoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookmark == null) {
        break missingId;
      }

      id = AppResources.id.layoutButtonLogin;
      LinearLayout layoutButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLogin == null) {
        break missingId;
      }

      id = AppResources.id.layoutLocaleSwitch;
      // Found as a plain View, because it is handed to the nested binding class rather than stored
      // directly.
      View layoutLocaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocaleSwitch == null) {
        break missingId;
      }
      // The nested bind runs straight after its view is found and before any later lookup, so any
      // exception it throws for its own children propagates out of this method, and the outer IDs
      // that follow are never checked.
      LayoutMenuLocaleSwitchBinding binding_layoutLocaleSwitch = LayoutMenuLocaleSwitchBinding.bind(layoutLocaleSwitch);

      id = AppResources.id.layoutLogin;
      View layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }
      // Same pattern as the locale switch: the found view is passed to the nested binding, and a
      // failure inside it ends this method before layoutSettings and the rest are looked up.
      LayoutMenuLoginBinding binding_layoutLogin = LayoutMenuLoginBinding.bind(layoutLogin);

      id = AppResources.id.layoutSettings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = AppResources.id.recyclerViewMoreSections;
      RecyclerView recyclerViewMoreSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreSections == null) {
        break missingId;
      }

      id = AppResources.id.textViewBookmark;
      GambitTextView textViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookmark == null) {
        break missingId;
      }

      id = AppResources.id.textViewLogin;
      GambitTextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      id = AppResources.id.textViewSettings;
      GambitTextView textViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettings == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.viewBottomLoggedIn;
      View viewBottomLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLoggedIn == null) {
        break missingId;
      }

      id = AppResources.id.viewBottomSwitch;
      View viewBottomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, and any other root type
      // throws ClassCastException here. The two binding objects, not their raw views, fill the
      // sub-binding parameters.
      return new FragmentMenuBinding((CoordinatorLayout) rootView, appBar, barrierWelcomeBottom,
          barrierWelcomeTop, campaignLayout, ctaLayout, emptySpaceBelowBarrierWelcomeTop,
          guidelineLeftMargin, guidelineRightMargin, guidelineTopMargin, imageButtonBookmark,
          imageButtonLogin, imageButtonSettings, layoutBookmark, layoutButtonLogin,
          binding_layoutLocaleSwitch, binding_layoutLogin, layoutSettings, recyclerViewMoreSections,
          textViewBookmark, textViewLogin, textViewSettings, toolbar, viewBottomLoggedIn,
          viewBottomSwitch);
    }
    // getResourceName turns the numeric ID held in id into its package:type/entry name, which the
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
