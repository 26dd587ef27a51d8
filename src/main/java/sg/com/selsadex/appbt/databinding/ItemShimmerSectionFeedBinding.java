/*
 * Wraps the item_shimmer_section_feed layout, whose root is kept as a plain View with no cast.
 * inflate creates the tree and passes its root to bind. bind looks up three linear layouts and two
 * views by id. None of the five is checked, so bind never throws for a missing child and callers
 * must null-check each field.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemShimmerSectionFeedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * May be null whenever the inflated layout has no view with this id; the same holds for the four
   * fields below.
   */
  @Nullable
  public final LinearLayout llItemBottom;

  @Nullable
  public final LinearLayout llItemMiddle1;

  @Nullable
  public final LinearLayout llItemMiddle2;

  @Nullable
  public final View view2;

  @Nullable
  public final View view3;

  public ItemShimmerSectionFeedBinding(@NonNull View rootView,
      @Nullable LinearLayout llItemBottom, @Nullable LinearLayout llItemMiddle1,
      @Nullable LinearLayout llItemMiddle2, @Nullable View view2, @Nullable View view3) {
    this.rootView = rootView;
    this.llItemBottom = llItemBottom;
    this.llItemMiddle1 = llItemMiddle1;
    this.llItemMiddle2 = llItemMiddle2;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerSectionFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerSectionFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root, then adds it to the parent
    // only on request.
    View root = inflater.inflate(R.layout.item_shimmer_section_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerSectionFeedBinding bind(@NonNull View rootView) {
    // All child views are optional in this layout.
    LinearLayout llItemBottom = ViewBindings.findChildViewById(rootView, R.id.ll_item_bottom);
    LinearLayout llItemMiddle1 = ViewBindings.findChildViewById(rootView, R.id.ll_item_middle1);
    LinearLayout llItemMiddle2 = ViewBindings.findChildViewById(rootView, R.id.ll_item_middle2);
    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
    View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);

    // The root is passed as-is, so any root view type is accepted and this construction cannot
    // fail on a missing child.
    return new ItemShimmerSectionFeedBinding(rootView, llItemBottom, llItemMiddle1, llItemMiddle2,
        view2, view3);
  }
}
