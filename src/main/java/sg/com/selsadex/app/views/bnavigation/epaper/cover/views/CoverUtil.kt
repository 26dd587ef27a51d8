/*
 * Shows a cover in an image view and keeps an EpaperControlButton in step with that cover's
 * download. Both display methods load the cover image URL with Glide only when an image is
 * present. Either way, they then set the button state from the download status through
 * updateCoverStatus. Progress updates are passed straight to the button.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.widget.ImageView
import com.bumptech.glide.Glide
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.views.bnavigation.epaper.views.EpaperControlButton
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData

object CoverUtil : KoinComponent {

    fun displayCover(coverData: CoverData, imgCover : ImageView, btnEpaperControl : EpaperControlButton) {
        coverData.coverImage?.also { coverImage ->
            Glide.with(imgCover.context).load(coverImage.url).into(imgCover)
        }
        // The button state is set even when there is no cover image, so the button still shows the
        // download status.
        updateCoverStatus(btnEpaperControl, coverData.download.status)
    }

    fun displayMainCover(coverData: CoverData, imgCover: ImageView, btnEpaperControl: EpaperControlButton) {
        coverData.coverImage?.let { image ->
            Glide.with(imgCover.context).load(image.url).into(imgCover)
        }
        updateCoverStatus(btnEpaperControl, coverData.download.status)
    }

    fun updateCoverProgress(epaperControlButton: EpaperControlButton, currentByte: Long, totalByte: Long) {
        epaperControlButton.updateProgress(currentByte, totalByte)
    }

    fun updateCoverStatus(epaperControlButton: EpaperControlButton, status: Status) {
        // Any Status not listed here falls back to IDLE; for example COMPLETED maps to COMPLETE
        // and DELETE maps to DELETE.
        val state = when (status) {
            Status.QUEUE -> EpaperControlButton.State.QUEUE
            Status.DOWNLOADING -> EpaperControlButton.State.DOWNLOADING
            Status.UNZIP -> EpaperControlButton.State.UNZIP
            Status.COMPLETED -> EpaperControlButton.State.COMPLETE
            Status.DELETE -> EpaperControlButton.State.DELETE
            else -> EpaperControlButton.State.IDLE
        }
        epaperControlButton.changeState(state)
    }


}
