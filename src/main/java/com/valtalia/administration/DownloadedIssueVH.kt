/*
 * Shows one issue as a RecyclerView row and keeps its progress bar in step with a running
 * download. When the issue is still downloading, bind stores its id in mIssueId, seeds the bar and
 * registers the holder with Notifier. Callbacks act only when their id matches mIssueId, and
 * progress updates run on a main-thread coroutine. At 100 percent or on completion the holder
 * unregisters itself and hides the bar.
 */
package com.valtalia.administration

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.administration.databinding.IssueItemViewBinding
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.events.notification.DownloadCompletedListener
import com.valtalia.enews.events.notification.DownloadFailedListener
import com.valtalia.enews.events.notification.DownloadProgressListener
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.model.DradaVoState
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.utility.AdministationUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DownloadedIssueVH(val binding: IssueItemViewBinding) :
    RecyclerView.ViewHolder(binding.root),
    DownloadProgressListener,
    DownloadFailedListener,
    DownloadCompletedListener {

    /**
     * Id of the issue whose download events this row follows; while it is null, every callback is
     * ignored.
     */
    var mIssueId: String? = null

    /**
     * A SupervisorJob keeps one failed launch from cancelling later launches in the same scope.
     */
    private val helperJob: CompletableJob by lazy { SupervisorJob() }
    /**
     * The main dispatcher lets launched progress updates touch views.
     */
    private val helperScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + helperJob) }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun bind(item: IssueItem, listener: IssueItemAdapterListener) {
        if (item.isSelected) {
            binding.issueSelectionMarker.visibility = View.VISIBLE
            // The lock marker is refreshed only for selected rows; unselected rows hide it.
            val dataState = AdministationUtils.getIssueDataStateByissueId(item.issueId)
            AdministationUtils.setLockMarker(dataState,binding.issueLockMarker)
        } else {
            binding.issueSelectionMarker.visibility = View.INVISIBLE
            binding.issueLockMarker.visibility = View.INVISIBLE
        }

        val text: String = convertDateString(item.date) + " (" + item.size + ")"
        binding.txtIssueInfo.text = text

        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled
        ) {
            binding.issueAutoDeleteMarker.visibility = View.GONE
        }

        // A null data state is not equal to DOWNLOADING, so it takes the else branch.
        if (IssueManager.getInstance().getIssueDataState(item.issueId)?.downloadState == DradaVoState.DOWNLOADING) {
            val issueId = item.issueId
            if (issueId != null && IssueManager.getInstance().get(issueId) != null) {
                // The id is set before the listeners are registered, so the first callbacks
                // already match this row.
                mIssueId = issueId
                binding.dradaVoProgress.visibility = View.VISIBLE
                // Seeds the bar with the current percent instead of waiting for the next
                // notification.
                dradaVoProgress(
                    issueId,
                    IssueManager.getInstance().getIssueDataState(issueId).getPercentDownloaded()
                )
                Notifier.addDownloadProgressListener(this)
                Notifier.addDownloadFailedListener(this)
                Notifier.addDownloadCompletedListener(this)
            }
        } else {
            // A recycled row stops following the issue it showed before.
            removeAllDownloadListener()
            mIssueId = null
            binding.dradaVoProgress.visibility = View.INVISIBLE
        }
        binding.issueAutoDeleteMarker.visibility = View.GONE
        binding.issueImage.setImageBitmap(item.bitmap)

        binding.root.setOnClickListener {
            listener.onDownloadedItemClicked(
                item,
                absoluteAdapterPosition,
                binding.issueSelectionMarker,
                binding.issueLockMarker,
                binding.issueLockMarker
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun downloadCompleted(pIssueId: String) {
        // Only a row that follows this issue and still shows its bar reacts; the reset and the
        // hide are posted to the view's message queue.
        if (mIssueId == pIssueId) {
            if (binding.dradaVoProgress.visibility == View.VISIBLE) {
                binding.dradaVoProgress.post { binding.dradaVoProgress.progress = DEFAULT_ZERO }
                removeAllDownloadListener()
                binding.dradaVoProgress.post { binding.dradaVoProgress.visibility = View.GONE }
            }
        }
    }

    override fun downloadFailed(issueId: String?, errorInformation: CCIeNewsErrorInformation?) {}

    override fun dradaVoProgress(pIssueId: String, pDownloadedPercent: Double) {
        helperScope.launch {
            // The id is checked again inside the coroutine, because the row may be rebound between
            // the callback and the launch.
            if (mIssueId != null && pIssueId == mIssueId) {
                binding.dradaVoProgress.progress = pDownloadedPercent.toInt()
                if (mIssueId != null && IssueManager.getInstance().get(mIssueId) != null) {
                    // Downloaded bytes are shown in MB with two decimals: 5242880 / 1048576 =
                    // 5.00, giving "<publication date> (5.00 MB)". String.format uses the default
                    // locale, so the separator may be a comma.
                    val text = IssueManager.getInstance()[mIssueId].publicationDate +
                            " (" +
                            String.format(
                                "%.2f",
                                IssueManager.getInstance()[pIssueId].dataState.downloadedBytes / (1024.0 * 1024.0)
                            ) +
                            " MB)"
                    binding.txtIssueInfo.post { binding.txtIssueInfo.text = text }
                    // toInt truncates, so 99.9 gives 99 and does not finish the download; only
                    // values from 100.0 up to below 101.0 do.
                    if (pDownloadedPercent.toInt() == 100) {
                        binding.dradaVoProgress.progress = 100
                        removeAllDownloadListener()
                        binding.dradaVoProgress.visibility = View.GONE
                        binding.txtIssueInfo.announceForAccessibility(
                            (binding.txtIssueInfo.text).toString() +
                                    binding.root.context.getString(R.string.download_completed)
                        )
                    }
                }
            }
        }
    }

    /**
     * Unregisters the holder from all three Notifier lists.
     */
    fun removeAllDownloadListener() {
        Notifier.removeDownloadProgressListener(this)
        Notifier.removeDownloadFailedListener(this)
        Notifier.removeDownloadCompletedListener(this)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

}
