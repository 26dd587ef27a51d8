/*
 * Reacts to Brightcove player events for BrightCoveViewImpl, with each instance bound to one event
 * through kind. Setting a video shows the controller, and progress events go to updateProgress. A
 * non-empty languages list marks the view as having captions, and the caption button appears at
 * once only if the controller is showing.
 */
package sg.com.selsadex.app.views.brightcove

import android.view.View
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import timber.log.Timber

/**
 * Player event listener: kind 0 handles DID_SET_VIDEO, kind 1 CAPTIONS_LANGUAGES,
 * any other kind PROGRESS.
 */
class BrightCoveEventListener(private val view: BrightCoveViewImpl, private val kind: Int) : EventListener {

    override fun processEvent(event: Event?) {
        when (kind) {
            0 -> {
                Timber.d("eventEmitter DID_SET_VIDEO")
                view.showController()
            }

            1 -> {
                Timber.d("eventEmitter CAPTIONS_LANGUAGES")
                // Kind 1 and the default branch assume a non-null event, or !! throws.
                val languages = event!!.properties["languages"]
                if (languages is List<*> && languages.isNotEmpty()) {
                    view.hasCaptions = true
                    if (view.isControllerVisible) view.binding.mediaController.buttonCaption.visibility = View.VISIBLE
                }
            }

            else -> {
                Timber.d("eventEmitter PROGRESS")
                view.updateProgress(event!!)
            }
        }
    }
}
