/*
 * Binds the horizontal podcast container layout: a title, a see-all label, a RecyclerView and a
 * NestedRecycleViewScrollableHost named container. The inflate overloads create the view and pass
 * it to bind, which finds the four children in order and throws on the first missing id. The root
 * is cast to ConstraintLayout.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.uikit.main.ui.view.NestedRecycleViewScrollableHost;

/**
 * Use the {@link GambitContainerHorizontalPodcastBinding#inflate} static method to create an instance of
 * this class.
 */
public final class GambitContainerHorizontalPodcastBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the root is taken from the view passed to bind, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedRecycleViewScrollableHost container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GambitTextView textViewSeeAll;

  @NonNull
  public final GambitTextView txtTitle;

  public GambitContainerHorizontalPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedRecycleViewScrollableHost container, @NonNull RecyclerView recyclerView,
      @NonNull GambitTextView textViewSeeAll, @NonNull GambitTextView txtTitle) {
    this.rootLayout = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textViewSeeAll = textViewSeeAll;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GambitContainerHorizontalPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root is not in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitContainerHorizontalPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the explicit addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.gambit_container_horizontal_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitContainerHorizontalPodcastBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so leaving the block by break keeps the id of the view
    // that was missing.
    missingId: {
      id = R.id.container;
      NestedRecycleViewScrollableHost container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewSeeAll;
      GambitTextView textViewSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeAll == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new GambitContainerHorizontalPodcastBinding((ConstraintLayout) rootView, container,
          recyclerView, textViewSeeAll, txtTitle);
    }
    // Names the first absent view; for example, if container was found but the list was not, the
    // message carries the resource name of R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
