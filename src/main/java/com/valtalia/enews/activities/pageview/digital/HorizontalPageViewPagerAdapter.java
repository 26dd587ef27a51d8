/*
 * ViewPager adapter that shows one span fragment per position of a PhysicalIssue, wrapping each
 * fragment in a SpanFragmentHolder that acts as the pager's item key. instantiateItem and
 * destroyItem batch fragment adds and removes into one transaction, which finishUpdate commits and
 * executes. spanSlots mirrors the instantiated holders, and setPrimaryItem tracks currentItem, to
 * which several queries such as bookmarks, snapshots and fit-to-width are forwarded. A coordinate
 * target for a span not yet created is parked in pendingCoordinates and applied when that span is
 * instantiated.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil;
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.span.BaseSpanFragment;
import com.valtalia.enews.activities.pageview.digital.span.SpanFragment;
import com.valtalia.enews.activities.pageview.digital.span.SpanFragment2;
import com.valtalia.enews.activities.pageview.digital.span.SpanFragment_;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;

import java.util.ArrayList;

public class HorizontalPageViewPagerAdapter extends PagerAdapter implements
		PageComponentContainer {

	/**
	 * Source of the span count and of the data that every span fragment is initialised with.
	 */
	public final PhysicalIssue issue;

	/**
	 * Only compared against Configuration orientation values. It starts at 0, which matches
	 * neither portrait nor landscape, until setOrientationInfo is called.
	 */
	public int orientation;

	/**
	 * Open batch of fragment adds and removes; it is null when nothing is pending.
	 */
	public FragmentTransaction transaction;

	public FragmentManager fragmentManager;

	/**
	 * Holder the pager last made primary; it is null until the first setPrimaryItem, and the
	 * forwarding methods below read its fragment directly.
	 */
	public SpanFragmentHolder currentItem = null;
	
	/**
	 * At most one target is parked; a later updatePager for another missing span replaces it.
	 */
	public Coordinates pendingCoordinates = null;
	
	/**
	 * Holds only the currently instantiated spans: holders are added in instantiateItem and
	 * removed in destroyItem.
	 */
	public final ArrayList<SpanFragmentHolder> spanSlots = new ArrayList<SpanFragmentHolder>();

	/**
	 * Passed to every new span fragment in init, and destroyed together with the adapter.
	 */
	public ThumbnailPageViewController thumbnailController;

	public HorizontalPageViewPagerAdapter(
			FragmentManager fragmentManager,
			PhysicalIssue issue,
			ThumbnailPageViewController thumbnailController) {
		this.fragmentManager = fragmentManager;
		this.issue = issue;
		this.thumbnailController = thumbnailController;
	}

	public final SpanFragmentHolder getSlotAt(int index) {
		// Linear search by span position. It returns the first match, or null when that span is
		// not instantiated, for example after the pager destroyed it off screen.
		for (SpanFragmentHolder holder : spanSlots) {
			if (holder.index == index) {
				return holder;
			}
		}
		return null;
	}
	
	@Override
	public boolean canDoInnerScroll() {
		BaseSpanFragment fragment = currentItem.fragment;
		if (fragment instanceof PageComponentContainer) {
			return ((PageComponentContainer) fragment).canDoInnerScroll();
		}
		return false;
	}

	public void destroy() {
		if (transaction != null) {
			// Any batch still open is committed so that queued removals are not lost. Afterwards
			// fragmentManager is null, so call this only once the pager no longer uses the
			// adapter.
			transaction.commitAllowingStateLoss();
			transaction = null;
		}
		if (thumbnailController != null) {
			thumbnailController.destroy();
			thumbnailController = null;
		}
		fragmentManager = null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		SpanFragmentHolder holder = (SpanFragmentHolder) object;
		spanSlots.remove(holder);
		// The transaction is opened lazily and shared with instantiateItem until finishUpdate
		// commits it.
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		transaction.remove(holder.fragment);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// A state-loss commit avoids the exception that committing after the activity saved
			// its state would throw. executePendingTransactions then applies the batch at once, so
			// the fragment views exist when the pager calls isViewFromObject.
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public int getCount() {
		// The portrait span count is requested only when orientation is exactly portrait; any
		// other value, including the initial 0, passes false.
		return issue.getPhysicalSpanCount(orientation == Configuration.ORIENTATION_PORTRAIT);
	}
	
	public int getCurrentIndexInSpan(int spanIndex) {
		SpanFragmentHolder spanHolder = getSlotAt(spanIndex);
		if (spanHolder != null) {
			BaseSpanFragment fragment = spanHolder.fragment;
			if (fragment != null) {
				return fragment.getCurrentIndex();
			}
		}
		// 0 is also returned when the span is not instantiated or has no fragment, so this case
		// cannot be told apart from index 0.
		return 0;
	}

	@Override
	public JumpPolygon[] getCurrentJumpPolygons() {
		BaseSpanFragment fragment = currentItem.fragment;
		if (fragment instanceof PageComponentContainer) {
			return ((PageComponentContainer) fragment)
					.getCurrentJumpPolygons();
		}
		// An empty array is returned rather than null when the fragment exposes no polygons.
		return new JumpPolygon[0];
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes every notifyDataSetChanged destroy and re-create all instantiated
		// spans instead of keeping them.
		return POSITION_NONE;
	}

	public Bitmap getPageSnapShot() {
		BaseSpanFragment fragment = currentItem.fragment;
		return fragment.getPageSnapshot();
	}

	@Override
	public boolean hasWebViewInCurrentPage() {
		BaseSpanFragment fragment = currentItem.fragment;
		if (fragment instanceof PageComponentContainer) {
			return ((PageComponentContainer) fragment)
					.hasWebViewInCurrentPage();
		}
		return false;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		BaseSpanFragment spanFragment;
		// Digital issues get SpanFragment_ and all others get SpanFragment2; both are initialised
		// the same way below.
		if(this.issue.getIssue().isDigital()){
			spanFragment = new SpanFragment_();
		}else{
			spanFragment = new SpanFragment2();
		}
		
		spanFragment.init(this.issue, position, thumbnailController);

		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		
		// Adding the fragment under the pager container's id places its view inside the ViewPager
		// once the batch is committed.
		transaction.add(container.getId(), spanFragment);

		issue.getSpanIndex(position);

		SpanFragmentHolder holder = new SpanFragmentHolder();
		holder.fragment = spanFragment;
		holder.index = position;
		spanSlots.add(holder);
		
		// Once the span exists, updatePager finds its slot and hands it the vertical coordinate,
		// so the pending target is then cleared.
		if (pendingCoordinates != null && pendingCoordinates.horizontal == position) {
			updatePager(pendingCoordinates);
			pendingCoordinates = null;
		}
		return holder;
	}

	@Override
	public boolean isPageInteractionOnGoing() {
		BaseSpanFragment fragment = currentItem.fragment;
		if (fragment instanceof PageComponentContainer) {
			return ((PageComponentContainer) fragment)
					.isPageInteractionOnGoing();
		}
		return false;
	}

	public boolean isPageReady() {
		// The result is true only when the current fragment and every other instantiated one
		// report ready. The scan stops at the first fragment that is not ready, so fit-to-width is
		// synced only on the holders checked before it.
		boolean ready = currentItem.fragment.isPageReady();
		if (ready) {
			for (SpanFragmentHolder holder : spanSlots) {
				if (holder != currentItem) {
					if (!holder.fragment.isPageReady()) {
						ready = false;
						break;
					}
					// Update fitToWidth state for the other pages
					boolean fitToWidth = currentItem.fragment.isFitToWidth();
					holder.fragment
							.showAsFitToWidth(fitToWidth);
				}
			}
		}
		return ready;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The holder is the item key, so the pager matches a child view against the holder's
		// fragment view.
		return view == ((SpanFragmentHolder) object).fragment.getView();
	}

	public void notifyAnalyticsServiceForPageView() {
		for (SpanFragmentHolder holder : spanSlots) {
			holder.fragment.notifyAnalyticsServiceForPageView();
		}
	}

	public BookmarkData prepareBookmarkData() {
		BaseSpanFragment fragment = currentItem.fragment;
		return fragment.prepareBookmarkData();
	}

	public void reloadPage(Coordinates coordinates) {
		// For a landscape, non-digital issue, the portrait page index is first converted to the
		// landscape span index; the vertical coordinate stays unchanged.
		if ((orientation == Configuration.ORIENTATION_LANDSCAPE) && (!issue.getIssue().isDigital()) ) {
			coordinates = new Coordinates(PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue.getIssue(), coordinates.horizontal), coordinates.vertical);
		}
		SpanFragmentHolder spanHolder = getSlotAt(coordinates.horizontal);
		// A span that is not currently instantiated is skipped, and unlike updatePager nothing is
		// parked for later.
		if (spanHolder != null) {
			BaseSpanFragment fragment = spanHolder.fragment;
			fragment.reloadPage(coordinates.vertical);
		}
	}

	public void setOrientationInfo(int orientation) {
		this.orientation = orientation;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object item) {
		SpanFragmentHolder holder = (SpanFragmentHolder) item;
		// hidden and shown fire only on a real change of primary item, because the pager calls
		// this repeatedly with the same item.
		if (holder != currentItem) {
			if (currentItem != null) {
				currentItem.fragment.hidden();
			}
			currentItem = holder;
			currentItem.fragment.shown();
		}
	}

	public void toggleFitToWidth() {
		// Update fitToWidth state for current page
		currentItem.fragment.toggleFitToWidth();
		// Update fitToWidth state for other pages
		for (SpanFragmentHolder holder : spanSlots) {
			if (holder != currentItem) {
				holder.fragment.showAsFitToWidth(currentItem.fragment
						.isFitToWidth());
			}
		}
	}

	public void updatePager(Coordinates coordinates) {
		// Remember the coordinates until the span at that position is instantiated
		SpanFragmentHolder spanHolder = getSlotAt(coordinates.horizontal);
		// When a slot is found but its fragment is not a SpanFragment, the coordinates are ignored
		// and nothing is parked.
		if (spanHolder != null) {
			// A digital span moves its own pager to the vertical coordinate
			if (spanHolder.fragment instanceof SpanFragment) {
				((SpanFragment) spanHolder.fragment).updatePager(coordinates.vertical);
			}
			return;
		}
		// This is reached only when no slot exists at coordinates.horizontal; instantiateItem
		// applies and clears the target when that position is created.
		pendingCoordinates = coordinates;
	}
}
