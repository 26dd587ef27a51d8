/*
 * Binds the views of the gambit_container_carousel layout, which inflate adds straight into a
 * caller-supplied parent, so that parent becomes the binding's root. inflate attaches the layout
 * and then passes the parent to bind, which looks up nine required child views by id, in a fixed
 * order, inside a labelled block. The first lookup that returns null leaves the block with id
 * still holding that view's id, and bind turns the id into a resource name for the
 * NullPointerException message. On success the root and all nine views go into final fields
 * through the constructor.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.carousel.CarouselPageIndicator;
import sg.com.selsadex.android.card.views.carousel.CarouselViewPager;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;
import sg.com.selsadex.uikit.main.ui.view.NestedRecycleViewScrollableHost;

/**
 * Holds final references to one carousel container's views; each field is set once in the
 * constructor, and bind only builds an instance after every lookup has returned a non-null view.
 */
public final class GambitContainerCarouselBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class because it is whatever view bind was given;
   * when it comes from inflate, it is the parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final GambitImageView arrowRight;

  @NonNull
  public final NestedRecycleViewScrollableHost container;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final CarouselPageIndicator pageIndicatorView;

  @NonNull
  public final GambitTextView txtFooter;

  @NonNull
  public final GambitTextView txtTitle;

  @NonNull
  public final CarouselViewPager viewPager;

  public GambitContainerCarouselBinding(@NonNull View rootView,
      @NonNull GambitImageView arrowRight, @NonNull NestedRecycleViewScrollableHost container,
      @NonNull ConstraintLayout layoutFooter, @NonNull View lineBottom,
      @NonNull View lineSeparator, @NonNull CarouselPageIndicator pageIndicatorView,
      @NonNull GambitTextView txtFooter, @NonNull GambitTextView txtTitle,
      @NonNull CarouselViewPager viewPager) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.container = container;
    this.layoutFooter = layoutFooter;
    this.lineBottom = lineBottom;
    this.lineSeparator = lineSeparator;
    this.pageIndicatorView = pageIndicatorView;
    this.txtFooter = txtFooter;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitContainerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings here, a parent is required: the two-argument
    // LayoutInflater.inflate adds the layout's views to it, and without a parent the binding would
    // have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not kept, because bind is handed parent directly and finds the new views
    // beneath it.
    inflater.inflate(R.layout.gambit_container_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitContainerCarouselBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the id of the view that
    // was missing.
    int id;
    missingId: {
      View lineBottom;
      id = R.id.arrowRight;
      GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      // This id, like txtTitle and viewPager below, is read from another module's R class rather
      // than sg.com.selsadex.appbt.R.
      id = sg.com.selsadex.uikit.R.id.container;
      NestedRecycleViewScrollableHost container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      CarouselPageIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.txtFooter;
      GambitTextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.viewPager;
      CarouselViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new GambitContainerCarouselBinding(rootView, arrowRight, container, layoutFooter,
          lineBottom, lineSeparator, pageIndicatorView, txtFooter, txtTitle, viewPager);
    }
    // getResourceName gives a string of the form package:id/name, e.g. one ending in id/lineBottom
    // when lineBottom is the first view missing; views after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
