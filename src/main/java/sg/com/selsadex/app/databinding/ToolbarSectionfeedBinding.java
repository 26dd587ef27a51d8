/*
 * Binds the section feed toolbar, a ConstraintLayout holding two barriers, four image buttons and
 * a title present both as an image and as text. inflate builds the tree from toolbar_sectionfeed
 * and passes it to bind. bind resolves all eight children in declaration order, and the first one
 * not found stops the lookup and is reported by resource name in a NullPointerException. Only when
 * every child exists is the binding constructed.
 */
package sg.com.selsadex.app.databinding;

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
import sg.com.selsadex.app.AppResources;

public final class ToolbarSectionfeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers are constraint helpers rather than drawn content, yet bind still requires both to
   * exist under the root.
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

  /**
   * Paired with sectionFeedTitleText; bind requires both, so neither may be dropped from the
   * layout.
   */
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
    // The parent supplies layout parameters only; attaching happens through addView below when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.toolbar_sectionfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSectionfeedBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order barrierLeft, barrierRight, btnBack, btnClose, btnKeyword,
    // btnSearch, sectionFeedTitleImage, sectionFeedTitleText. For example, if only btnKeyword is
    // missing, the first four succeed and the error names btnKeyword.
    missingId: {
      id = AppResources.id.barrierLeft;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = AppResources.id.barrierRight;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = AppResources.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.btnKeyword;
      AppCompatImageButton btnKeyword = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyword == null) {
        break missingId;
      }

      id = AppResources.id.btnSearch;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.sectionFeedTitleImage;
      // The generic lookup result is cast to the declared type at this assignment. A view with
      // this ID of another class raises ClassCastException instead of the missing-view error.
      GambitImageView sectionFeedTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionFeedTitleImage == null) {
        break missingId;
      }

      id = AppResources.id.sectionFeedTitleText;
      GambitTextView sectionFeedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sectionFeedTitleText == null) {
        break missingId;
      }

      // The root cast happens last, after every child has been found, so a root that is not a
      // ConstraintLayout fails only here.
      return new ToolbarSectionfeedBinding((ConstraintLayout) rootView, barrierLeft, barrierRight,
          btnBack, btnClose, btnKeyword, btnSearch, sectionFeedTitleImage, sectionFeedTitleText);
    }
    // Reached only through a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
