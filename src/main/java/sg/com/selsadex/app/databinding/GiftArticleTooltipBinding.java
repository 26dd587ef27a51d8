/*
 * Gives typed access to the gift_article_tooltip layout. It holds a CardView, an ImageView, a
 * TooltipTriangleAnchor, an inner ConstraintLayout and three TextViews under a ConstraintLayout
 * root. Both inflate overloads end in bind, which resolves seven IDs one after another and stores
 * them in final fields through the constructor. If any ID is not found, bind stops at that point
 * and throws a NullPointerException carrying that ID's resource name.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.tooltip.TooltipTriangleAnchor;

public final class GiftArticleTooltipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewTooltip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TooltipTriangleAnchor tooltipAnchor;

  /**
   * A second ConstraintLayout inside the tree, distinct from rootView. bind finds it by ID rather
   * than treating it as the root.
   */
  @NonNull
  public final ConstraintLayout tooltipBody;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  public GiftArticleTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewTooltip, @NonNull ImageView ivClose,
      @NonNull TooltipTriangleAnchor tooltipAnchor, @NonNull ConstraintLayout tooltipBody,
      @NonNull TextView tvDescription, @NonNull TextView tvLink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardViewTooltip = cardViewTooltip;
    this.ivClose = ivClose;
    this.tooltipAnchor = tooltipAnchor;
    this.tooltipBody = tooltipBody;
    this.tvDescription = tvDescription;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftArticleTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftArticleTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches instead. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.gift_article_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftArticleTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The seven lookups run in declaration order, cardViewTooltip through tvTitle. When, say,
    // ivClose and tvLink are both absent, id still holds ivClose at the break, and that is the
    // name reported.
    missingId: {
      id = AppResources.id.cardViewTooltip;
      CardView cardViewTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTooltip == null) {
        break missingId;
      }

      id = AppResources.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tooltipAnchor;
      TooltipTriangleAnchor tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      id = AppResources.id.tooltipBody;
      ConstraintLayout tooltipBody = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBody == null) {
        break missingId;
      }

      id = AppResources.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast to ConstraintLayout throws
      // ClassCastException if the layout's top view has another type.
      return new GiftArticleTooltipBinding((ConstraintLayout) rootView, cardViewTooltip, ivClose,
          tooltipAnchor, tooltipBody, tvDescription, tvLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
