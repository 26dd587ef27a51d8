/*
 * Binds the section title layout's views to final fields: both guidelines, the title text and the
 * accent view are required, while the four line views may be absent. inflate places the layout's
 * views into the given parent and binds that parent. bind stores null for a missing line view and
 * throws a NullPointerException naming the first missing required id.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitTextView;

/**
 * The view binding is a replacement of findViewById().
 * Instead of use this
 *
 * TextView textView = view.findViewById(R.id.test_view); 
 *
 * We can use this.
 *
 * GambitCardSectionTitleStBinding binding = GambitCardSectionTitleStBinding.bind(view);
 *      binding.guidelineEnd;
 */
public final class GambitCardSectionTitleStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Optional, like line1, line2 and lineView; may be null after bind, so check before use.
   */
  @Nullable
  public final View line;

  @Nullable
  public final View line1;

  @Nullable
  public final View line2;

  @Nullable
  public final View lineView;

  @NonNull
  public final GambitTextView txtTitle;

  @NonNull
  public final View viewAccent;

  /**
   * Stores the views as given; only bind checks that the required ones exist.
   */
  public GambitCardSectionTitleStBinding(@NonNull View rootView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @Nullable View line, @Nullable View line1,
      @Nullable View line2, @Nullable View lineView, @NonNull GambitTextView txtTitle,
      @NonNull View viewAccent) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.lineView = lineView;
    this.txtTitle = txtTitle;
    this.viewAccent = viewAccent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardSectionTitleStBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check since the annotation is not enforced; a null parent fails with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which bind receives and getRoot returns.
    inflater.inflate(R.layout.gambit_card_section_title_st, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardSectionTitleStBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The four line lookups have no null checks, so they overwrite id, but the next required
      // lookup resets it before any break.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Checked last, so a layout missing only viewAccent passes every other lookup before failing
      // with a name ending in id/viewAccent.
      id = R.id.viewAccent;
      View viewAccent = ViewBindings.findChildViewById(rootView, id);
      if (viewAccent == null) {
        break missingId;
      }

      return new GambitCardSectionTitleStBinding(rootView, guidelineEnd, guidelineStart, line, line1,
          line2, lineView, txtTitle, viewAccent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
