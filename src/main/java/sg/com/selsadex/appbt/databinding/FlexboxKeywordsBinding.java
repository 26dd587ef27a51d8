/*
 * Binds the flexbox_keywords layout, a ConstraintLayout wrapping one AppCompatTextView with the
 * keyword ID. inflate creates the root, attaches it if asked, and passes it to bind. bind throws a
 * NullPointerException with the resource name when that child is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class FlexboxKeywordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the only required child; bind returns an instance only once it is found.
   */
  @NonNull
  public final AppCompatTextView keyword;

  public FlexboxKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView keyword) {
    this.rootView = rootView;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, inflation leaves the root's layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexboxKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from sg.com.selsadex.appbt.R, while the keyword ID below comes from the imported
    // com.zb.sph.zaobaosingapore.R.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.flexbox_keywords, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexboxKeywordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The block holds a single check, so id is always R.id.keyword when the exception below is
    // thrown.
    missingId: {
      AppCompatTextView keyword = ViewBindings.findChildViewById(rootView, R.id.keyword);
      if (keyword == null) {
        id = R.id.keyword;
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // the keyword view was found.
      return new FlexboxKeywordsBinding((ConstraintLayout) rootView, keyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
