/*
 * Binds the item_detail_author layout: a LinearLayout root whose subtree holds three text views,
 * an image, a nested ConstraintLayout and two GambitImageButton views, all exposed as final public
 * fields. Callers either inflate a fresh tree or hand an existing one to bind; both inflate paths
 * end in bind, which resolves each child in a fixed order and fails at the first absent one. The
 * layout and the child ids here both come from the imported R class.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.appbt.R;

/**
 * Once bind returns, every field is set, because any failed lookup throws instead of reaching the
 * constructor.
 */
public final class ItemDetailAuthorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout authorRoot;

  @NonNull
  public final AppCompatTextView articleAuthor;

  @NonNull
  public final AppCompatTextView authorDepartment;

  @NonNull
  public final AppCompatImageView authorImage;

  @NonNull
  public final ConstraintLayout authorLayout;

  @NonNull
  public final AppCompatTextView authorPosition;

  @NonNull
  public final GambitImageButton btnEmail;

  @NonNull
  public final GambitImageButton btnTwitter;

  public ItemDetailAuthorBinding(@NonNull LinearLayout authorRoot,
      @NonNull AppCompatTextView articleAuthor, @NonNull AppCompatTextView authorDepartment,
      @NonNull AppCompatImageView authorImage, @NonNull ConstraintLayout authorLayout,
      @NonNull AppCompatTextView authorPosition, @NonNull GambitImageButton btnEmail,
      @NonNull GambitImageButton btnTwitter) {
    this.authorRoot = authorRoot;
    this.articleAuthor = articleAuthor;
    this.authorDepartment = authorDepartment;
    this.authorImage = authorImage;
    this.authorLayout = authorLayout;
    this.authorPosition = authorPosition;
    this.btnEmail = btnEmail;
    this.btnTwitter = btnTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return authorRoot;
  }

  @NonNull
  public static ItemDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to generate layout params for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create the root's layout params; attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.item_detail_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error.
    int id;
    missingId: {
      id = R.id.articleAuthor;
      // Each lookup assigns through a generic return type, so a view found under this id but of
      // another class fails with ClassCastException rather than yielding null.
      AppCompatTextView articleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthor == null) {
        break missingId;
      }

      id = R.id.authorDepartment;
      AppCompatTextView authorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (authorDepartment == null) {
        break missingId;
      }

      id = R.id.authorImage;
      AppCompatImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      // authorLayout is a nested ConstraintLayout found by id like the leaf views, and is separate
      // from the LinearLayout root.
      ConstraintLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorPosition;
      AppCompatTextView authorPosition = ViewBindings.findChildViewById(rootView, id);
      if (authorPosition == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      GambitImageButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      GambitImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemDetailAuthorBinding((LinearLayout) rootView, articleAuthor, authorDepartment,
          authorImage, authorLayout, authorPosition, btnEmail, btnTwitter);
    }
    // getResourceName maps the numeric id back to its package:type/name form, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
