/*
 * Binds the gift_article_tooltip layout, whose root must be a ConstraintLayout, to typed fields
 * for its card, close icon, triangle anchor, body and three text views. Both inflate overloads
 * inflate without attaching and then hand the root to bind. bind looks up seven required ids in
 * order under the root and stops at the first one not found, throwing a NullPointerException that
 * names it.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;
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
    // A null parent means the root's layout parameters are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftArticleTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters;
    // attaching is then done by addView only when asked, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.gift_article_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftArticleTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names the earliest
      // one, e.g. ivClose ahead of tvLink.
      id = R.id.cardViewTooltip;
      CardView cardViewTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTooltip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tooltipAnchor;
      TooltipTriangleAnchor tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      id = R.id.tooltipBody;
      ConstraintLayout tooltipBody = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBody == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new GiftArticleTooltipBinding((ConstraintLayout) rootView, cardViewTooltip, ivClose,
          tooltipAnchor, tooltipBody, tvDescription, tvLink, tvTitle);
    }
    // getResourceName converts the int id into its resource name for the message, e.g. one ending
    // in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
