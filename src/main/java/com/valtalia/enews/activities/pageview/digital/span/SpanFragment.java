/*
 * Shows one horizontal span of a PhysicalIssue as a vertical pager of pages, and hands most page
 * queries and lifecycle work to a VerticalPageViewPagerAdapter. Once views are bound, setup takes
 * the issue from the enclosing PagesContainer, builds the adapter for horizontalIndex and sets the
 * starting page. updatePager asks the issue to jump and then moves the pager; when the pager is
 * not yet bound, it stores the request in pendingPagerIndex instead. ignorePageChanges is raised
 * around each page move and data refresh that this class makes itself.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;
import com.valtalia.enews.reader.PagesContainer;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.ref.WeakReference;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@Instrumented
@EFragment(resName = "pagespan")
public class SpanFragment extends BaseSpanFragment implements PageComponentContainer {

	public int horizontalIndex;

	public PhysicalIssue issue;

	@ViewById(resName = "pager")
	protected VerticalViewPagerWithWidgets pager;

	/**
	 * A value of -1 means no stored request; any other value is the index an early updatePager
	 * call asked for, which setup replays.
	 */
	public int pendingPagerIndex = -1;

	public boolean ignorePageChanges = false;

	public VerticalPageViewPagerAdapter pagerAdapter = null;

	public ThumbnailPageViewController thumbnailController;

	/**
	 * Remembers a shown call that arrived before the adapter existed, so that setup can forward
	 * it.
	 */
	public boolean shown = false;

  @Override
  public boolean canDoInnerScroll() {
    // This method and the other delegates without a null check need pagerAdapter, which exists
    // only from setup until onDestroyView.
    return pagerAdapter.canDoInnerScroll();
  }

  public final PagesContainer getPagesContainer() {
		// A parent fragment that is a PagesContainer takes precedence over the activity; null is
		// returned when neither one is.
		if (getParentFragment() != null && getParentFragment() instanceof PagesContainer) {
			return (PagesContainer) getParentFragment();
		} else if (getActivity() != null && getActivity() instanceof PagesContainer) {
			return (PagesContainer) getActivity();
		}

		return null;
	}

	@Override
	public int getCurrentIndex() {
		return pager.getCurrentItem();
	}

	@Override
	public JumpPolygon[] getCurrentJumpPolygons() {
		return pagerAdapter.getCurrentJumpPolygons();
	}

	@Override
	public Bitmap getPageSnapshot() {
		return pagerAdapter.getPageSnapshot();
	}

	@Override
	public boolean hasWebViewInCurrentPage() {
		return pagerAdapter.hasWebViewInCurrentPage();
	}

	@Override
	public void hidden() {
		shown = false;

		// Null-checked because visibility can change before setup or after onDestroyView.
		if (pagerAdapter != null) {
			pagerAdapter.hidden();
		}
	}

	@Override
	public void init(PhysicalIssue issue, int horizontalIndex, ThumbnailPageViewController thumbnailController) {
		this.issue = issue;
		this.horizontalIndex = horizontalIndex;
		this.thumbnailController = thumbnailController;
	}

	@Override
	public boolean isFitToWidth() {
		return pagerAdapter.isFitToWidth();
	}

	@Override
	public boolean isPageInteractionOnGoing() {
		LogInstrumentation.d("SpanFragment ", Boolean.toString(pagerAdapter.isPageInteractionOnGoing()));
		return pagerAdapter.isPageInteractionOnGoing();
	}

	@Override
	public boolean isPageReady() {
		return pagerAdapter.isPageReady();
	}

	@Override
	public void notifyAnalyticsServiceForPageView() {
		pagerAdapter.notifyAnalyticsServiceForPageView();
	}

	public void notifyPagesChanged() {
		if (pagerAdapter != null) {
			// The flag stays up only for the synchronous notifyDataSetChanged call.
			ignorePageChanges = true;
			pagerAdapter.notifyDataSetChanged();
			ignorePageChanges = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (pagerAdapter != null) {
			// Web views are destroyed while the pager is still referenced. Afterwards pager is
			// null, so later updatePager calls are stored as pending.
			pagerAdapter.destroyCurrentWebViews(pager);
			pagerAdapter = null;
		}

		pager = null;
	}

	@Override
	public void onPause() {
		pagerAdapter.pauseCurrentWebViews();
		super.onPause();
	}

	@Override
	public void onResume() {
		pagerAdapter.resumeCurrentWebViews();
		super.onResume();
	}

	@Override
	public BookmarkData prepareBookmarkData() {
		return pagerAdapter.getBookMarkData();
	}

	@Override
	public void reloadPage(final int zoomLevel) {
		pagerAdapter.reloadPage(zoomLevel);
	}

	public void setHorizontalIndex(int index) {
		this.horizontalIndex = index;

		// Before setup the index is only stored; setup then passes it to the new adapter.
		if (pagerAdapter != null) {
			pagerAdapter.setHorizontalIndex(index);
		}
	}

	@AfterViews
	public void setup() {
		// Replaces any issue given to init, and needs a PagesContainer here, since
		// getPagesContainer can return null.
		this.issue = this.getPagesContainer().getPhysicalIssueFromContainer();
		pagerAdapter = new VerticalPageViewPagerAdapter(issue, horizontalIndex, new WeakReference<>(getActivity()));
		pager.setAdapter(pagerAdapter);

		pager.setOffscreenPageLimit(1);

		pager.setOnPageChangeListener(new SpanPageChangeListener(this));

		// Without a stored request the pager opens at the span's last valid index. Otherwise the
		// stored index goes through the full updatePager path and is then cleared.
		if (pendingPagerIndex == -1) {
			ignorePageChanges = true;
			pager.setCurrentItem(this.issue.getLastValidIndexInPhysicalSpan(horizontalIndex));
			ignorePageChanges = false;
		} else {
			updatePager(pendingPagerIndex);
			pendingPagerIndex = -1;
		}

		if (shown) {
			pagerAdapter.shown();
		}
	}

	@Override
	public void showAsFitToWidth(boolean fitToWidth) {
		pagerAdapter.showAsFitToWidth(fitToWidth);
	}

	@Override
	public void shown() {
		shown = true;

		if (pagerAdapter != null) {
			pagerAdapter.shown();
		}
	}

	@Override
	public void toggleFitToWidth() {
		pagerAdapter.toggleFitToWidth();
	}

	public void updatePager(final int index) {
		if (pager != null) {
			if (thumbnailController != null) {
				thumbnailController.notifyInterstitialsUpdate(null, null, false, false);
			}
			// Interstitials are accepted in single-page mode or in portrait. Outside single-page
			// mode and in landscape, this is false.
			final boolean acceptsInterstitials
					= issue.isSinglePageViewMode()
					|| getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			final PhysicalIssue.Change change = this.issue.jumpTo(horizontalIndex, index, acceptsInterstitials);

			if (change.physicalUpdate) {
				getPagesContainer().notifyPagesChanged();
			}

			int newIndex = index;

			// A logical target is turned into its page index in the issue, and then into an index
			// within this span.
			if (change.logicalCoordinates != null) {
				newIndex = this.issue.getIssue().getSpan(change.logicalCoordinates.horizontal).getPage(change.logicalCoordinates.vertical).getIndex();
				newIndex = this.issue.getIndexInPhysicalSpan(horizontalIndex, newIndex);
			}

			// The pager moves, and the container hears of the logical page, only when the new
			// index differs from the current one.
			if ((pager != null) && (newIndex != pager.getCurrentItem())) {
				ignorePageChanges = true;
				pager.setCurrentItem(newIndex);
				ignorePageChanges = false;

				if (change.logicalCoordinates != null) {
					getPagesContainer().logicalPageSelected(change.logicalCoordinates.vertical);
				}
			}
		} else {
			// Only the latest early request is kept.
			pendingPagerIndex = index;
		}
	}

}
