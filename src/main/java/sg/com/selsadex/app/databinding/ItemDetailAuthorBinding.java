/*
 * Wraps an author section layout whose LinearLayout root holds three text views, an image view, a
 * nested ConstraintLayout and two buttons of a custom image-button type. The inflate overloads
 * build the tree from the layout resource and end in bind. bind can also wrap an existing tree.
 * bind searches for all seven children in a fixed order and creates the binding only when every
 * one is found. Otherwise it stops at the first absent child and throws a NullPointerException
 * naming that resource. A returned binding therefore never holds a null view, and its fields never
 * change afterwards.
 */
package sg.com.selsadex.app.databinding;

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
import sg.com.selsadex.app.AppResources;

public final class ItemDetailAuthorBinding implements ViewBinding {
  public final LinearLayout rootView;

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

  public ItemDetailAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView articleAuthor, @NonNull AppCompatTextView authorDepartment,
      @NonNull AppCompatImageView authorImage, @NonNull ConstraintLayout authorLayout,
      @NonNull AppCompatTextView authorPosition, @NonNull GambitImageButton btnEmail,
      @NonNull GambitImageButton btnTwitter) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ItemDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by addView when the flag is
    // set, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_detail_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAuthorBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order, and id is updated before each. If authorImage is
    // missing, the lookups for authorLayout, authorPosition, btnEmail and btnTwitter never run,
    // and the message names authorImage even if later views are also missing.
    missingId: {
      id = AppResources.id.articleAuthor;
      AppCompatTextView articleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthor == null) {
        break missingId;
      }

      id = AppResources.id.authorDepartment;
      AppCompatTextView authorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (authorDepartment == null) {
        break missingId;
      }

      id = AppResources.id.authorImage;
      AppCompatImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = AppResources.id.authorLayout;
      // The nested container must itself be found beneath the root. The root's own ID would not
      // match, since only descendants are searched.
      ConstraintLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = AppResources.id.authorPosition;
      AppCompatTextView authorPosition = ViewBindings.findChildViewById(rootView, id);
      if (authorPosition == null) {
        break missingId;
      }

      id = AppResources.id.btnEmail;
      // Both buttons must resolve to the custom image-button type that the generic lookup returns.
      GambitImageButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = AppResources.id.btnTwitter;
      GambitImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemDetailAuthorBinding((LinearLayout) rootView, articleAuthor, authorDepartment,
          authorImage, authorLayout, authorPosition, btnEmail, btnTwitter);
    }
    // The message carries the full package:type/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
