/*
 * Wraps the item_shimmer_section_feed layout, whose root is kept as a plain View rather than a
 * specific layout class. Every child field is nullable. bind fills each one with whatever the
 * lookup returns, so it never throws for a missing child and never casts the root.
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

import sg.com.selsadex.app.R;

public final class ItemShimmerSectionFeedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This and every other child field here may be null, so callers must check before use.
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

  public ItemShimmerSectionFeedBinding(@NonNull View rootView, @Nullable LinearLayout llItemBottom,
      @Nullable LinearLayout llItemMiddle1, @Nullable LinearLayout llItemMiddle2,
      @Nullable View view2, @Nullable View view3) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerSectionFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind is
    // handed the inflated root.
    View root = inflater.inflate(R.layout.item_shimmer_section_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerSectionFeedBinding bind(@NonNull View rootView) {
    // All views of this layout are optional, so no lookup can fail.
    LinearLayout llItemBottom = ViewBindings.findChildViewById(rootView, R.id.ll_item_bottom);

    LinearLayout llItemMiddle1 = ViewBindings.findChildViewById(rootView, R.id.ll_item_middle1);

    LinearLayout llItemMiddle2 = ViewBindings.findChildViewById(rootView, R.id.ll_item_middle2);

    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);

    View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);

    // Passed through uncast, so bind accepts any View. On a root with none of these IDs it still
    // returns a binding whose child fields are all null.
    return new ItemShimmerSectionFeedBinding(rootView, llItemBottom, llItemMiddle1, llItemMiddle2,
        view2, view3);
  }
}
