/*
 * Holds typed references to the gambit_item_horizontal_video layout: an image view, a play button
 * and a title text inside a ConstraintLayout root. inflate creates the layout unattached, adds it
 * to a parent when asked, and calls bind. bind finds the three children by id in a fixed order and
 * stops at the first one that is missing, naming its id in the exception. The root is stored
 * twice, as root and as rootView.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitItemHorizontalVideoBinding implements ViewBinding {
  /**
   * getRoot returns this field, not rootView, although both hold the same inflated view.
   */
  public final ConstraintLayout root;

  @NonNull
  public final GambitImageView imgView;

  @NonNull
  public final GambitImageButton playButton;

  /**
   * This is not a child lookup: bind assigns the root view cast to ConstraintLayout, so it is the
   * same object as root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitTextView txtTitle;

  public GambitItemHorizontalVideoBinding(@NonNull ConstraintLayout root,
      @NonNull GambitImageView imgView, @NonNull GambitImageButton playButton,
      @NonNull ConstraintLayout rootView, @NonNull GambitTextView txtTitle) {
    this.root = root;
    this.imgView = imgView;
    this.playButton = playButton;
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GambitItemHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitItemHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the inflated root. Passing parent still lets its
    // layout parameters be applied.
    View root = inflater.inflate(CardResources.layout.gambit_item_horizontal_video, parent, false);
    // This path needs a non-null parent; with attachToParent true and a null parent, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitItemHorizontalVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Lookups run in the order imgView, playButton, txtTitle. If both playButton and txtTitle are
    // absent, only playButton is reported, because the block exits at the first miss.
    missingId: {
      id = CardResources.id.imgView;
      GambitImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = CardResources.id.playButton;
      GambitImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // This cast runs between lookups. If the root is not a ConstraintLayout, ClassCastException
      // is thrown before txtTitle is searched, so a wrong root type takes precedence over a
      // missing title.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = CardResources.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for the root field, so both root fields end up with
      // the same view.
      return new GambitItemHorizontalVideoBinding((ConstraintLayout) rootView, imgView, playButton,
          rootView1, txtTitle);
    }
    // The full resource name of the last searched id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
