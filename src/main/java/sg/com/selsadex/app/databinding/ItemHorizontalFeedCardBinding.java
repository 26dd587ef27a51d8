/*
 * Binds the horizontal feed card item layout, a LinearLayout root holding one required card view,
 * to typed fields. inflate builds the view hierarchy and hands the root to bind. bind looks the
 * card up by id and throws a NullPointerException naming that id if it is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.ZbHorizontalImageCardView;
import sg.com.selsadex.app.R;

/**
 * ViewBinding for item_horizontal_feed_card.xml
 */
public final class ItemHorizontalFeedCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ZbHorizontalImageCardView cardImage;

  public ItemHorizontalFeedCardBinding(@NonNull LinearLayout rootView,
      @NonNull ZbHorizontalImageCardView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalFeedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalFeedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The addView call below does the
    // attaching, and it needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_horizontal_feed_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalFeedCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.cardImage;
      ZbHorizontalImageCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after the card was found.
      return new ItemHorizontalFeedCardBinding((LinearLayout) rootView, cardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
