/*
 * Turns the gallery layout into a typed object that holds its views. inflate builds the view tree
 * from the layout resource. bind then finds seven descendants by id: the app bar, three text views
 * for position, separator and total count, close and share image views, and a HackyViewPager. The
 * constructor wraps them with the ConstraintLayout root. Every view is required; the first id that
 * resolves to nothing aborts binding with an exception naming that id, so a returned binding never
 * has a null field.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.appbt.views.gallery.HackyViewPager;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView currentImagePos;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewShare;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView totalImages;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Arguments are stored by position; currentImagePos, separator and totalImages share the
   * TextView type, so passing them in a different order would still compile but bind the wrong
   * views.
   */
  public ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView currentImagePos, @NonNull AppCompatImageView imageViewClose,
      @NonNull AppCompatImageView imageViewShare, @NonNull TextView separator,
      @NonNull TextView totalImages, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.currentImagePos = currentImagePos;
    this.imageViewClose = imageViewClose;
    this.imageViewShare = imageViewShare;
    this.separator = separator;
    this.totalImages = totalImages;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attaching happens only in the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    // Example: if only totalImages is absent, the first five lookups succeed, id is left holding
    // totalImages' id, the break skips the remaining steps and the viewPager is never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.currentImagePos;
      TextView currentImagePos = ViewBindings.findChildViewById(rootView, id);
      if (currentImagePos == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.imageViewShare;
      AppCompatImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.totalImages;
      TextView totalImages = ViewBindings.findChildViewById(rootView, id);
      if (totalImages == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.viewPager;
      // The lookup result is assigned to a HackyViewPager, so the view with this id must have that
      // type.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have passed, so a layout
      // with a different root type fails with a ClassCastException instead of the missing-view
      // message.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, appBar, currentImagePos,
          imageViewClose, imageViewShare, separator, totalImages, viewPager);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
