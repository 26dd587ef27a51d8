/*
 * Binds the toolbar_sectionfeed layout, a ConstraintLayout root holding two barriers, four image
 * buttons, and a title image and text. The inflate overloads inflate the layout and pass its root
 * to bind, and bind may also wrap a view inflated elsewhere. bind resolves all eight children by
 * ID in a fixed order and stops at the first absent one with a NullPointerException that names it,
 * so a returned binding holds no null view. The IDs come from two R classes, and each constant
 * must match the ID used in the layout.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class ToolbarSectionfeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views. bind requires them like any other child, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnKeyword;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final GambitImageView sectionFeedTitleImage;

  @NonNull
  public final GambitTextView sectionFeedTitleText;

  public ToolbarSectionfeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatImageButton btnKeyword, @NonNull AppCompatImageButton btnSearch,
      @NonNull GambitImageView sectionFeedTitleImage,
      @NonNull GambitTextView sectionFeedTitleText) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnKeyword = btnKeyword;
    this.btnSearch = btnSearch;
    this.sectionFeedTitleImage = sectionFeedTitleImage;
    this.sectionFeedTitleText = sectionFeedTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSectionfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSectionfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout root instead of parent. Parent still
    // supplies layout params, and it must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.toolbar_sectionfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSectionfeedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it names the view that was not
    // found.
    missingId: {
      id = R.id.barrierLeft;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrierRight;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      // From here on the button IDs come from another R class; a constant that does not resolve to
      // the ID in this layout makes the lookup return null.
      id = com.zb.sph.zaobaosingapore.R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.btnKeyword;
      AppCompatImageButton btnKeyword = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyword == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.btnSearch;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.sectionFeedTitleImage;
      GambitImageView sectionFeedTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionFeedTitleImage == null) {
        break missingId;
      }

      id = R.id.sectionFeedTitleText;
      GambitTextView sectionFeedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sectionFeedTitleText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new ToolbarSectionfeedBinding((ConstraintLayout) rootView, barrierLeft, barrierRight,
          btnBack, btnClose, btnKeyword, btnSearch, sectionFeedTitleImage, sectionFeedTitleText);
    }
    // Example: if both barriers and btnBack are found but btnClose is not, id holds btnClose's ID,
    // and the message ends with the package:id/btnClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
