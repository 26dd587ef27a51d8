/*
 * Shared helpers that load a cover image with Glide and move an EpaperControlButton to the state
 * matching the cover's download status or progress.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.widget.ImageView
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.views.bnavigation.epaper.views.EpaperControlButton
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData

object CoverUtil: KoinComponent {
    fun displayCover(coverData: CoverData, imgCover: ImageView, btnEpaperControl: EpaperControlButton) {
        // With a null cover image no load starts, and the view keeps whatever it showed before.
        coverData.coverImage?.let {
            Glide.with(imgCover.context).load(it.url).into(imgCover)
        }
        updateCoverStatus(btnEpaperControl, coverData.download.status)
    }

    /**
     * Does the same as `displayCover`: loads the image, then syncs the button to the download
     * status.
     */
    fun displayMainCover(coverData: CoverData, imgCover: ImageView, btnEpaperControl: EpaperControlButton) {
        coverData.coverImage?.let {
            Glide.with(imgCover.context).load(it.url).into(imgCover)
        }
        updateCoverStatus(btnEpaperControl, coverData.download.status)
    }

    fun updateCoverProgress(
        epaperControlButton: EpaperControlButton,
        currentByte: Long,
        totalByte: Long,
    ) {
        // Raw byte counts are passed through unchanged; any ratio is computed by the button.
        epaperControlButton.updateProgress(currentByte, totalByte)
    }

    fun updateCoverStatus(epaperControlButton: EpaperControlButton, status: Status) {
        // Only five statuses have their own button state; every other status, including any added
        // later, falls back to IDLE.
        val state: EpaperControlButton.State = when (status) {
            Status.QUEUE -> {
                EpaperControlButton.State.QUEUE
            }
            Status.COMPLETED -> {
                EpaperControlButton.State.COMPLETE
            }
            Status.DOWNLOADING -> {
                EpaperControlButton.State.DOWNLOADING
            }
            Status.UNZIP -> {
                EpaperControlButton.State.UNZIP
            }
            Status.DELETE -> {
                EpaperControlButton.State.DELETE
            }
            else -> {
                EpaperControlButton.State.IDLE
            }
        }
        epaperControlButton.changeState(state)
    }
}
