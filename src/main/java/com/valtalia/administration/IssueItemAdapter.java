/*
 * Feeds a RecyclerView from a flat list of IssueItem rows, inflating a header layout or an issue
 * layout by each row's type ordinal. Issue rows show date, size and cover bitmap. While
 * IssueManager reports an issue as downloading, the holder subscribes to Notifier progress,
 * failure and completion callbacks to drive its progress bar. Those subscriptions end on 100%
 * progress, completion, failure, recycling, or rebinding to an issue that is not downloading.
 * Clicks send the bound IssueItem, read back from the row view's tag, to the listener.
 */
package com.valtalia.administration;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.DownloadCompletedListener;
import com.valtalia.enews.events.notification.DownloadFailedListener;
import com.valtalia.enews.events.notification.DownloadProgressListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.DradaVoState;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.settings.CCISettingsManager;

import java.util.ArrayList;

public class IssueItemAdapter extends RecyclerView.Adapter<IssueItemAdapter.ViewHolder>{

		public interface IssueItemAdapterListener {
			/**
			 * lockIcon is the auto-delete marker only when the clicked view carries the LOCK_VIEW
			 * tag under that marker's id; otherwise it is null.
			 */
			void onItemClicked(IssueItem item, int position, View selector, ImageView lockIcon, ImageView mLockMarker);
		}

		public static final int DEFAULT_SPAN_SIZE_FOR_ITEM = 1;

		public static final int DEFAULT_SPAN_SIZE_FOR_SPREAD_ITEM = 2;

		/**
		 * Ordinals double as view type codes: HEADER is 0 and ITEM is 1.
		 */
		public enum ItemType {HEADER, ITEM}

	public class HeaderViewHolder extends ViewHolder {
		public TextView mText;

		public HeaderViewHolder(View v) {
			super(v);
			mText = (TextView) v.findViewById(R.id.txt_issue_pub_name);
		}
	}

	public class ItemViewHolder extends ViewHolder implements View.OnClickListener, DownloadProgressListener, DownloadFailedListener, DownloadCompletedListener {
		public TextView mIssueInfoTxt;

		public ImageView mImageView;

		public ImageView mSelectorImageView;

		public ImageView mLockAutoDelete;

		public ImageView mLockMarker;

		public LinearLayout mIssueInformationContainer;

		public ProgressBar mProgressBar;

		/**
		 * Set by bindDownloadProgress and cleared by unbindDownloadProgress; every download
		 * callback ignores ids that differ from it.
		 */
		public String mIssueId;

		/**
		 * Captured from the inflated layout so a row rebound without a bitmap can drop the
		 * bitmap-sized width applied on an earlier bind.
		 */
		private final ViewGroup.LayoutParams mDefaultInfoLayoutParams;

		public ItemViewHolder(View v) {
			super(v);

			mIssueInformationContainer = (LinearLayout) v.findViewById(R.id.issue_information_container);
			mDefaultInfoLayoutParams = mIssueInformationContainer.getLayoutParams();
			mIssueInfoTxt = (TextView) v.findViewById(R.id.txt_issue_info);
			mImageView = (ImageView) v.findViewById(R.id.issue_image);
			mSelectorImageView = (ImageView) v.findViewById(R.id.issue_selection_marker);
			mLockAutoDelete = (ImageView) v.findViewById(R.id.issue_auto_delete_marker);
			// The tag is keyed by the marker's own id, the same key onClick checks.
			mLockAutoDelete.setTag(mLockAutoDelete.getId(), "LOCK_VIEW");
			mProgressBar = (ProgressBar) v.findViewById(R.id.issue_download_progress);
			mLockMarker = (ImageView) v.findViewById(R.id.issue_lock_marker);
			// The whole row is clickable, not only its image.
			v.setOnClickListener(this);
		}

		/**
		 * Subscribes only when the id is non-null and IssueManager knows the issue. It shows the
		 * current percentage first, then registers. The listeners stay registered until 100%
		 * progress arrives, completion arrives while the bar is visible, the download fails, or
		 * the holder is recycled or rebound.
		 */
		public void bindDownloadProgress(String issueId) {
			if (issueId != null) {
				if (IssueManager.getInstance().get(issueId) != null) {
					mIssueId = issueId;
					mProgressBar.setVisibility(View.VISIBLE);
					dradaVoProgress(issueId, IssueManager.getInstance().getIssueDataState(issueId).getPercentDownloaded());
					Notifier.addDownloadProgressListener(this);
					Notifier.addDownloadFailedListener(this);
					Notifier.addDownloadCompletedListener(this);
				}
			}
		}

		@Override
		public void downloadCompleted(final String issueId) {
			// mIssueId may be null here when the holder was unbound while a callback was in flight.
			if (issueId.equals(mIssueId)) {
				// Acts only while the bar is shown, so a completion arriving after the 100%
				// progress path has hidden the bar does nothing. Both UI changes are posted to the
				// bar's view.
				if (mProgressBar.getVisibility() == View.VISIBLE) {
					mProgressBar.post(() -> mProgressBar.setProgress(100));
					Notifier.removeDownloadProgressListener(this);
					Notifier.removeDownloadFailedListener(this);
					Notifier.removeDownloadCompletedListener(this);
					mProgressBar.post(() -> mProgressBar.setVisibility(View.GONE));
				}
			}
		}

		@Override
		public void downloadFailed(String failedIssueId, CCIeNewsErrorInformation errorInformation) {
			// Drops all three subscriptions and forgets the id; the bar keeps its current
			// visibility until the next bind.
			if (mIssueId != null && mIssueId.equals(failedIssueId)) {
				unbindDownloadProgress();
			}
		}

		/**
		 * Also called from onBindViewHolder and onViewRecycled, including for holders that never
		 * subscribed.
		 */
		private void unbindDownloadProgress() {
			Notifier.removeDownloadProgressListener(this);
			Notifier.removeDownloadFailedListener(this);
			Notifier.removeDownloadCompletedListener(this);
			mIssueId = null;
		}

		@Override
		public void dradaVoProgress(String issueId, final double percentage) {
			if (mIssueId != null) {
				if (issueId.equals(mIssueId)) {
					if (mProgressBar != null) {
						// Truncates, so 99.9 becomes 99 and does not yet end the subscription.
						final int percentageInt = (int) percentage;
						mProgressBar.setProgress(percentageInt);

						// Downloaded bytes in MiB with two decimals: 3,670,016 / 1,048,576 gives
						// "(3.50 MB)".
						final String dradaVoSizeStr = "(" + String.format("%.2f", IssueManager.getInstance()
								.get(issueId).getDataState().getDownloadedBytes() / (1024.0 * 1024))
								+ " MB)";
						final String dradaVoProgressText = IssueManager.getInstance().get(mIssueId).getPublicationDate() + " " + dradaVoSizeStr;
						mIssueInfoTxt.post(() -> mIssueInfoTxt.setText(dradaVoProgressText));

						// At full progress the bar is hidden directly, so a later
						// downloadCompleted finds it GONE and skips its own cleanup.
						if (percentageInt == 100) {
							mProgressBar.setProgress(100);
							Notifier.removeDownloadProgressListener(this);
							Notifier.removeDownloadFailedListener(this);
							Notifier.removeDownloadCompletedListener(this);
							mProgressBar.setVisibility(View.GONE);
						}
					}
				}
			}
		}

		@Override
		public void onClick(View v) {
					// The IssueItem comes from the tag set at the end of onBindViewHolder.
					// getAdapterPosition can return NO_POSITION (-1) while the row is being
					// removed.
					listener.onItemClicked((IssueItem) itemView.getTag(), getAdapterPosition(), mSelectorImageView,
							v.getTag(mLockAutoDelete.getId()) != null && v.getTag(mLockAutoDelete.getId()).equals("LOCK_VIEW") ? mLockAutoDelete : null, mLockMarker);
		}
	}

	public final IssueItemAdapterListener listener;

	/**
	 * Holds the caller's list by reference, so changes made outside must be followed by the
	 * matching notify call.
	 */
	public final ArrayList items;

	/**
	 * pos must be in range; the removal is animated through notifyItemRemoved.
	 */
	public void deleteItemAtPos(int pos) {
		items.remove(pos);
		notifyItemRemoved(pos);
	}

	/**
	 * Header rows have null issue ids and never match, and a null argument matches nothing.
	 */
	public void deleteItemByIssueId(String issueId) {
		for (int i = 0; i < items.size(); i++) {
			if (((IssueItem) items.get(i)).getIssueId() != null
					&& issueId != null
					&& ((IssueItem) items.get(i)).getIssueId().equals(issueId)) {
				deleteItemAtPos(i);
			}
		}
	}

	public IssueItem getItemAtPos(int pos) {
		return (IssueItem) items.get(pos);
	}

	/**
	 * Stops a reused holder from reacting to progress for an issue it no longer shows.
	 */
	@Override
	public void onViewRecycled(ViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder instanceof ItemViewHolder) {
			((ItemViewHolder) holder).unbindDownloadProgress();
		}
	}

	/**
	 * Because stable ids are on, each row's IssueItem id must be unique across the list.
	 */
	@Override
	public long getItemId(int position) {
		return ((IssueItem) items.get(position)).getId();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * The returned ordinal is matched against HEADER's ordinal in onCreateViewHolder and
	 * onBindViewHolder.
	 */
	@Override
	public int getItemViewType(int position) {
		return ((IssueItem) items.get(position)).getType().ordinal();
	}

	public IssueItemAdapter(ArrayList<IssueItem> items, IssueItemAdapterListener listener) {
		// RecyclerView requires setHasStableIds before any observer is registered, so this call
		// comes first in the constructor.
		setHasStableIds(true);
		this.items = items;
		this.listener = listener;
	}

	@Override
	public IssueItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any view type other than HEADER's ordinal gets the issue layout.
		if (viewType == ItemType.HEADER.ordinal()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.issue_publication_header_view,
					parent, false);
			return new HeaderViewHolder(v);
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.issue_item_view, parent, false);
			return new ItemViewHolder(v);
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		if (getItemViewType(position) == ItemType.HEADER.ordinal()) {
			final String sectionName = ((IssueItem) items.get(position)).getTitle();
			((HeaderViewHolder) holder).mText.setText(sectionName);
		} else {
			String dateText = ((IssueItem) items.get(position)).getDate();
			String size = ((IssueItem) items.get(position)).getSize();
			((ItemViewHolder) holder).mIssueInfoTxt.setText(dateText + "(" + size + ")");
			if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled()) {
				((ItemViewHolder) holder).mLockAutoDelete.setVisibility(View.GONE);
			}
// Every rebind resets the subscription. A downloading issue subscribes; any other issue
// unsubscribes, and the bar turns INVISIBLE, which keeps its layout space.
if ((IssueManager.getInstance().getIssueDataState(getItemAtPos(position).getIssueId()).getDownloadState()) == DradaVoState.DOWNLOADING) {
				((ItemViewHolder) holder).bindDownloadProgress(getItemAtPos(position).getIssueId());
			} else {
				((ItemViewHolder) holder).unbindDownloadProgress();
				((ItemViewHolder) holder).mProgressBar.setVisibility(View.INVISIBLE);
			}
			((ItemViewHolder) holder).mLockAutoDelete.setVisibility(View.GONE);
			Bitmap imageBitmap = ((IssueItem) items.get(position)).getBitmap();
			// The info container takes the cover's width, so a 240 px cover gives a 240 px wide
			// container. Without a bitmap, the saved params return and the image is cleared so a
			// reused row shows no stale cover.
			if (imageBitmap != null) {
				((ItemViewHolder) holder).mIssueInformationContainer.setLayoutParams(new LinearLayout.LayoutParams(imageBitmap.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
				((ItemViewHolder) holder).mImageView.setImageBitmap(imageBitmap);
			} else {
				((ItemViewHolder) holder).mIssueInformationContainer.setLayoutParams(((ItemViewHolder) holder).mDefaultInfoLayoutParams);
				((ItemViewHolder) holder).mImageView.setImageDrawable(null);
			}
		}
		// Read back in onClick to find the clicked row's item.
		holder.itemView.setTag(items.get(position));
	}

	/**
	 * Returns true only when no ITEM row remains, that is for an empty list or one with only
	 * headers.
	 */
	public boolean isAnyIssueLeft() {
		for (int i = 0; i < items.size(); i++) {
			if (((IssueItem) items.get(i)).getType().ordinal() == ItemType.ITEM.ordinal()) {
				return false;
			}
		}
		return true;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
