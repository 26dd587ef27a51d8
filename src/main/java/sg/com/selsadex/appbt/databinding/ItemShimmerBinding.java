/*
 * Binds the item_shimmer layout. The inflate overloads create the view tree and pass its root to
 * bind, which looks up eight child views and hands them to the constructor with the root. Every
 * child here is required, unlike the optional guidelines of the article binding. bind therefore
 * either returns a fully populated binding or throws with the name of the first absent ID.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sg.com.selsadex.appbt.R;

public final class ItemShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through R.id.BookmarkView, the first check in bind, so this is the ID reported when the
   * layout has none of the eight children.
   */
  @NonNull
  public final ShapeableImageView BookmarkView;

  @NonNull
  public final ShapeableImageView ShareView;

  @NonNull
  public final View bodyView;

  @NonNull
  public final View dateView;

  @NonNull
  public final ShapeableImageView imgView;

  @NonNull
  public final View line;

  @NonNull
  public final View subBodyView;

  @NonNull
  public final View titleView;

  /**
   * Assigns the references without checking them. The parameters follow the field order, with the
   * root first.
   */
  public ItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView BookmarkView, @NonNull ShapeableImageView ShareView,
      @NonNull View bodyView, @NonNull View dateView, @NonNull ShapeableImageView imgView,
      @NonNull View line, @NonNull View subBodyView, @NonNull View titleView) {
    this.rootView = rootView;
    this.BookmarkView = BookmarkView;
    this.ShareView = ShareView;
    this.bodyView = bodyView;
    this.dateView = dateView;
    this.imgView = imgView;
    this.line = line;
    this.subBodyView = subBodyView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. A non-null parent still provides layout params, and the
    // attach happens through addView below.
    View root = inflater.inflate(R.layout.item_shimmer, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Each failed lookup breaks here with id still set to the ID just tried, and the throw after
    // the block reads it.
    missingId: {
      id = R.id.BookmarkView;
      ShapeableImageView BookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (BookmarkView == null) {
        break missingId;
      }

      id = R.id.ShareView;
      ShapeableImageView ShareView = ViewBindings.findChildViewById(rootView, id);
      if (ShareView == null) {
        break missingId;
      }

      id = R.id.bodyView;
      View bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.dateView;
      View dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // imgView and line resolve through sg.com.selsadex.composescreen.R, not this package's R. Their
      // IDs must stay defined in that module under these names, or this no longer compiles.
      id = sg.com.selsadex.composescreen.R.id.imgView;
      ShapeableImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = sg.com.selsadex.composescreen.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subBodyView;
      View subBodyView = ViewBindings.findChildViewById(rootView, id);
      if (subBodyView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemShimmerBinding((ConstraintLayout) rootView, BookmarkView, ShareView, bodyView,
          dateView, imgView, line, subBodyView, titleView);
    }
    // Turns the numeric ID back into its package:type/entry name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
