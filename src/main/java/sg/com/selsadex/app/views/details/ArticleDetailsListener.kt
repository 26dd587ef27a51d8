/*
 * Routes window-inset, Brightcove player event and Facebook feature-check callbacks through one
 * class, with the behaviour picked by the constructor's kind code. The same kind value steers both
 * onApplyWindowInsets and processEvent. A kind of 5 or 6 therefore falls into the inset fallback
 * branch. Any kind other than 5 or 6 takes the event-cancelling branch.
 */
package sg.com.selsadex.app.views.details

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.internal.FeatureManager
import sg.com.selsadex.app.R
import timber.log.Timber

class ArticleDetailsListener(private val kind: Int) : OnApplyWindowInsetsListener,
    EventListener, FeatureManager.Callback {

    /**
     * Kinds 0 and 2 pad the bottom by the navigation bar height, and 1 and 3 pad the top by the
     * status bar height. setPadding replaces all four sides, so left, right and the opposite edge
     * are reset to zero.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val navigationBars =
                    insets.getInsets((WindowInsetsCompat.Type.navigationBars()))
                v.setPadding(0, 0, 0, navigationBars.bottom)

                // Returning CONSUMED stops these insets from reaching child views, so children do
                // not pad themselves again.
                return WindowInsetsCompat.CONSUMED
            }

            1 -> {
                val statusBars =
                    insets.getInsets((WindowInsetsCompat.Type.statusBars()))
                v.setPadding(0, statusBars.top, 0, 0)

                return WindowInsetsCompat.CONSUMED
            }
            2 -> {
                val navigationBars =
                    insets.getInsets((WindowInsetsCompat.Type.navigationBars()))
                v.setPadding(0, 0, 0, navigationBars.bottom)

                return WindowInsetsCompat.CONSUMED
            }
            3 -> {
                val statusBars =
                    insets.getInsets((WindowInsetsCompat.Type.statusBars()))
                v.setPadding(0, statusBars.top, 0, 0,)

                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                // Any other kind leaves the view's padding alone and moves the collapseContainer
                // up with a bottom margin instead. For example, a 48 px navigation bar gives a 48
                // px margin.
                val navigationBars =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars())

                // Nothing changes if the container is not found or its layout params are not
                // ConstraintLayout params, since both steps are null-safe.
                v.findViewById<FrameLayout>(R.id.collapseContainer)?.let { frameLayout ->
                    (frameLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                        layoutParams.bottomMargin = navigationBars.bottom
                        // Reassigning layoutParams makes the view request a new layout, so the
                        // changed margin is applied.
                        frameLayout.layoutParams = layoutParams

                        Timber.d(">>> PodcastPlayerOverlay: Applied navigation bar inset - bottom: ${navigationBars.bottom}")
                    }
                }

                // The insets are passed on unconsumed so descendants can still react to them.
                return insets
            }
        }
    }

    /**
     * Turns Facebook codeless event setup on or off to match the feature check result.
     */
    override fun onCompleted(enabled: Boolean) {
        ActivityLifecycleTracker.apply {
            if (enabled) {
                CodelessManager.enable()
            } else {
                CodelessManager.disable()
            }
        }
    }

    override fun processEvent(event: Event) {
        when (kind) {
            5 -> Timber.d("eventEmitter DID_ENTER_FULL_SCREEN")
            6 -> Timber.d("eventEmitter DID_EXIT_FULL_SCREEN")
            else -> {
                Timber.d("eventEmitter SET_VIDEO_STILL")
                // Cancelling the default action and the propagation keeps the player's own
                // handling and later listeners from acting on this event.
                event.preventDefault();
                event.stopPropagation();
            }
        }
    }
}
