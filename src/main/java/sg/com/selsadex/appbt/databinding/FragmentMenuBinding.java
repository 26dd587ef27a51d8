/*
 * Inflates the menu layout and gathers typed references to its views under a CoordinatorLayout
 * root, including two nested bindings for included sub-layouts. Both inflate overloads end in
 * bind, which resolves every child in a fixed order and stops at the first id it cannot find,
 * throwing with that id's resource name. For each of the two nested layouts, bind first finds the
 * included root view and then passes it to that layout's own binding class, so those fields hold
 * binding objects rather than plain views. The ids come from three R classes, one imported and two
 * written out in full, and each lookup matches only the integer its own R class provides.
 */
package sg.com.selsadex.appbt.databinding;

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

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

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
   * Holds a binding object rather than a View. bind builds it from the view it found under the
   * layoutLocaleSwitch id.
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

  /**
   * Takes all 25 parts by position. Many share a type: three GambitImageView, three
   * GambitTextView, three Guideline, three LinearLayout, three plain View and two Barrier.
   * Swapping two arguments of the same type still compiles and silently wires the wrong view to a
   * field, so this order must stay in step with the call at the end of bind.
   */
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
    this.rootCoordinatorLayout = rootView;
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
    // Meets the ViewBinding contract by returning the CoordinatorLayout that bind received as
    // rootView.
    return rootCoordinatorLayout;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from the appbt R class named in full, not the imported one. As in
    // the other bindings, the inflater is given parent only for layout params, and the root is
    // added manually below so that bind receives the layout root and not the parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_menu, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the constructor call at the end of this block. Any
    // break skips that call and lands on the error path below with id unchanged.
    missingId: {
      // This id is read from the imported R class, while most of the following lookups name
      // sg.com.selsadex.appbt.R explicitly. Moving an id between them changes which resource is
      // searched for.
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.barrierWelcomeBottom;
      Barrier barrierWelcomeBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierWelcomeBottom == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.barrierWelcomeTop;
      Barrier barrierWelcomeTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierWelcomeTop == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.campaignLayout;
      FrameLayout campaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.ctaLayout;
      RelativeLayout ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.emptySpaceBelowBarrierWelcomeTop;
      View emptySpaceBelowBarrierWelcomeTop = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceBelowBarrierWelcomeTop == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.guidelineRightMargin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.guidelineTopMargin;
      Guideline guidelineTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopMargin == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.imageButtonBookmark;
      GambitImageView imageButtonBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBookmark == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.imageButtonLogin;
      GambitImageView imageButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLogin == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.imageButtonSettings;
      GambitImageView imageButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSettings == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.layoutBookmark;
      LinearLayout layoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookmark == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.layoutButtonLogin;
      LinearLayout layoutButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLogin == null) {
        break missingId;
      }

      // Found as a plain View, because the included layout's children are resolved by a separate
      // binding class.
      id = sg.com.selsadex.appbt.R.id.layoutLocaleSwitch;
      View layoutLocaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocaleSwitch == null) {
        break missingId;
      }
      // Bound right after its own lookup succeeds, so if this nested bind throws, none of the
      // lookups after it run.
      LayoutMenuLocaleSwitchBinding binding_layoutLocaleSwitch = LayoutMenuLocaleSwitchBinding.bind(layoutLocaleSwitch);

      id = R.id.layoutLogin;
      View layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }
      // Follows the same two steps as the locale switch: the included root is found first, then
      // wrapped in LayoutMenuLoginBinding, and the binding rather than the view is what the
      // constructor receives.
      LayoutMenuLoginBinding binding_layoutLogin = LayoutMenuLoginBinding.bind(layoutLogin);

      id = sg.com.selsadex.appbt.R.id.layoutSettings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.recyclerViewMoreSections;
      RecyclerView recyclerViewMoreSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreSections == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.textViewBookmark;
      GambitTextView textViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookmark == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.textViewLogin;
      GambitTextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.textViewSettings;
      GambitTextView textViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (textViewSettings == null) {
        break missingId;
      }

      // The toolbar id is read from yet another R class named in full. The lookup succeeds only if
      // the layout's toolbar carries that exact integer id.
      id = com.lotame.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.viewBottomLoggedIn;
      View viewBottomLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLoggedIn == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.viewBottomSwitch;
      View viewBottomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSwitch == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new FragmentMenuBinding((CoordinatorLayout) rootView, appBar, barrierWelcomeBottom,
          barrierWelcomeTop, campaignLayout, ctaLayout, emptySpaceBelowBarrierWelcomeTop,
          guidelineLeftMargin, guidelineRightMargin, guidelineTopMargin, imageButtonBookmark,
          imageButtonLogin, imageButtonSettings, layoutBookmark, layoutButtonLogin,
          binding_layoutLocaleSwitch, binding_layoutLogin, layoutSettings, recyclerViewMoreSections,
          textViewBookmark, textViewLogin, textViewSettings, toolbar, viewBottomLoggedIn,
          viewBottomSwitch);
    }
    // id holds the first failing lookup. For example, if toolbar is absent while every earlier
    // view exists, the message names the toolbar id from its own R class. Views after that one are
    // never checked, so a layout missing several views reports them one run at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
