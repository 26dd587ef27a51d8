/*
 * Holds typed references to the downloaded PDF list screen, which has a CoordinatorLayout root. It
 * includes an app bar, a toolbar with its own title text, a RecyclerView for the list, and an
 * empty-state image and text tied together by a ConstraintLayout Group. inflate builds the tree
 * from R.layout.activity_downloaded_pdf and passes it to bind. bind checks seven IDs in a fixed
 * order and returns the binding only when all are found. Otherwise it throws naming the first
 * missing ID.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class ActivityDownloadedPdfBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final AppCompatTextView downloadedEmptyTextView;

  @NonNull
  public final RecyclerView downloadedRecyclerView;

  @NonNull
  public final AppCompatImageView emptyBookMarksImageView;

  /**
   * A ConstraintLayout Group, which lets the empty-state views it references be shown or hidden
   * together. Its lookup only proves the Group exists, not that it references anything.
   */
  @NonNull
  public final Group emptyDownloadedPdfLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held apart from toolbar, so callers set the title text through this view rather than through
   * the Toolbar itself.
   */
  @NonNull
  public final AppCompatTextView toolbarTitleTxt;

  public ActivityDownloadedPdfBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull AppCompatTextView downloadedEmptyTextView,
      @NonNull RecyclerView downloadedRecyclerView,
      @NonNull AppCompatImageView emptyBookMarksImageView,
      @NonNull Group emptyDownloadedPdfLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitleTxt) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.downloadedEmptyTextView = downloadedEmptyTextView;
    this.downloadedRecyclerView = downloadedRecyclerView;
    this.emptyBookMarksImageView = emptyBookMarksImageView;
    this.emptyDownloadedPdfLayout = emptyDownloadedPdfLayout;
    this.toolbar = toolbar;
    this.toolbarTitleTxt = toolbarTitleTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadedPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The manual addView below attaches instead, and it throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_downloaded_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedPdfBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The lookups run in declaration order and break at the first null. If, say, both the
    // RecyclerView and the toolbar are missing, id holds the RecyclerView ID and only that one is
    // reported.
    missingId: {
      // The first lookup uses a different R class from most of the rest; each ID is still looked
      // up under rootView and reported the same way.
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.downloadedEmptyTextView;
      AppCompatTextView downloadedEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadedEmptyTextView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.downloadedRecyclerView;
      RecyclerView downloadedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadedRecyclerView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.emptyBookMarksImageView;
      AppCompatImageView emptyBookMarksImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBookMarksImageView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.emptyDownloadedPdfLayout;
      // The lookup is typed as Group, so the view found under this ID is returned as a Group.
      Group emptyDownloadedPdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDownloadedPdfLayout == null) {
        break missingId;
      }

      // The toolbar ID comes from yet another R class; getResourceName resolves it through
      // rootView's resources just like the others.
      id = com.lotame.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The title text is checked separately from the toolbar, so a toolbar without this child
      // still fails the bind.
      id = sg.com.selsadex.appbt.R.id.toolbarTitleTxt;
      AppCompatTextView toolbarTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDownloadedPdfBinding((CoordinatorLayout) rootView, appBar,
          downloadedEmptyTextView, downloadedRecyclerView, emptyBookMarksImageView,
          emptyDownloadedPdfLayout, toolbar, toolbarTitleTxt);
    }
    // Only reached through a break. id still holds the last ID tried, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
