/*
 * Binds the views of a carousel container layout whose views are inflated straight into a caller's
 * container. inflate adds the layout's views to the given parent, then binds that parent, so the
 * binding's root is the container. bind checks eight required children in order and throws on the
 * first absent one, naming its id. Otherwise it returns a binding that keeps references to the
 * pager, page indicator, footer and title views.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.carousel.CarouselPageIndicator;
import sg.com.selsadex.android.card.views.carousel.CarouselViewPager;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.uikit.main.ui.view.NestedRecycleViewScrollableHost;

public final class GambitContainerCarouselBinding implements ViewBinding {
  /**
   * A plain View because, when built through inflate, this is the caller's container rather than a
   * view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final GambitImageView arrowRight;

  @NonNull
  public final NestedRecycleViewScrollableHost container;

  @NonNull
  public final ConstraintLayout layoutFooter;

  /**
   * Held as a plain View, so any view type with this id satisfies bind.
   */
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

  /**
   * Stores the views unchecked. Only bind ensures that each one is non-null.
   */
  public GambitContainerCarouselBinding(@NonNull View rootView,
      @NonNull GambitImageView arrowRight, @NonNull NestedRecycleViewScrollableHost container,
      @NonNull ConstraintLayout layoutFooter, @NonNull View lineSeparator,
      @NonNull CarouselPageIndicator pageIndicatorView, @NonNull GambitTextView txtFooter,
      @NonNull GambitTextView txtTitle, @NonNull CarouselViewPager viewPager) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.container = container;
    this.layoutFooter = layoutFooter;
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

  /**
   * Requires a parent because the layout's views are added to it and then found there.
   */
  @NonNull
  public static GambitContainerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so this check throws early with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, adding the layout's views as its
    // children.
    inflater.inflate(R.layout.gambit_container_carousel, parent);
    // Binding parent searches the container now holding the inflated views.
    return bind(parent);
  }

  @NonNull
  public static GambitContainerCarouselBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, which names the missing view.
    int id;
    // Lookups follow the order written and end at the first null. If both container and viewPager
    // are absent, only container is reported.
    missingId: {
      id = R.id.arrowRight;
      GambitImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.container;
      NestedRecycleViewScrollableHost container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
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

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CarouselViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument was checked non-null above, so bind never returns a binding with a null
      // field.
      return new GambitContainerCarouselBinding(rootView, arrowRight, container, layoutFooter,
          lineSeparator, pageIndicatorView, txtFooter, txtTitle, viewPager);
    }
    // A missing pageIndicatorView gives a message ending in :id/pageIndicatorView, because
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
