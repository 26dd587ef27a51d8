/*
 * Gives typed access to seven views of the activity_gallery layout: an app bar layout with a back
 * button, three text views, and a HackyViewPager. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind finds the six children one after another and builds the
 * binding only if all are present. Otherwise it throws with the resource name of the first view it
 * could not find.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.appbt.views.gallery.HackyViewPager;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView currentImagePos;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView totalImages;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Assigns each argument to its field with no lookup or check; the NonNull annotations only
   * document that bind never passes null here.
   */
  public ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull ImageButton btnBack,
      @NonNull TextView currentImagePos, @NonNull TextView separator, @NonNull TextView totalImages,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.currentImagePos = currentImagePos;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_gallery, parent, false);
    // Adding the root by hand after inflating keeps the returned view the layout's own root. A
    // null parent combined with attachToParent true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the ID last tried.
    missingId: {
      id = AppResources.id.appBar;
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.currentImagePos;
      TextView currentImagePos = ViewBindings.findChildViewById(rootView, id);
      if (currentImagePos == null) {
        break missingId;
      }

      id = AppResources.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = AppResources.id.totalImages;
      TextView totalImages = ViewBindings.findChildViewById(rootView, id);
      if (totalImages == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      // viewPager is looked up last, so it is reported missing only after the five earlier views
      // were all found.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast needs the gallery layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, appBar, btnBack,
          currentImagePos, separator, totalImages, viewPager);
    }
    // For example, if btnBack is found but currentImagePos is not, id holds currentImagePos's ID,
    // and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
