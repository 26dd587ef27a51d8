package sg.com.selsadex.app.views.search.compose.components

import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment

import timber.log.Timber

private const val PLAYER_FRAGMENT_TAG = "podcastPlayerTag"

/**
 * Creates an [AndroidView] that hosts the [PodcastPlayerFragment] as a fragment overlay.
 *
 * The fragment is placed in the container while [visible] is true.
 * A [DisposableEffect] ensures the fragment is hidden when this composable leaves composition.
 *
 * @param visible Whether the player overlay should be visible
 * @param fragmentManager The [FragmentManager] to use for fragment transactions
 * @param modifier Modifier for the overlay container
 */
@Composable
fun PodcastPlayerOverlay(
    visible: Boolean,
    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier
) {
    if (visible) {
        AndroidView(
            factory = { context ->
                FragmentContainerView(context).apply {
                    // Fragment transactions look up their container by view id, so each new
                    // container needs its own id.
                    id = View.generateViewId()
                    // Posting defers the commit until the container is attached, so the fragment
                    // manager can find it by id. The tag lets the hide step find the fragment
                    // later.
                    post { showPlayerFragment(fragmentManager, id) }
                }
            },
            modifier = modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
        )

        // Ensure fragment is hidden when overlay leaves composition
        DisposableEffect(Unit) {
            // The fragment is only hidden, not removed, so it stays registered under the tag. The
            // next show removes it and adds a new one in the new container.
            onDispose {
                hidePlayerFragment(fragmentManager)
            }
        }
    } else {
        // Keyed on Unit, so the hide runs once when this branch is entered, not on every
        // recomposition.
        DisposableEffect(Unit) {
            hidePlayerFragment(fragmentManager)
            onDispose { }
        }
    }
}

private fun showPlayerFragment(fragmentManager: FragmentManager, containerId: Int) {
    // A failed commit, such as one made after state is saved, is logged and dropped.
    try {
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.findFragmentByTag(PLAYER_FRAGMENT_TAG)?.let { transaction.remove(it) }
        transaction
            .replace(containerId, PodcastPlayerFragment.start(false), PLAYER_FRAGMENT_TAG)
            .commitNow()
    } catch (e: Exception) {
        Timber.e(e, ">>> PodcastPlayerOverlay: Error creating fragment")
    }
}

internal fun hidePlayerFragment(fragmentManager: FragmentManager) {
    // Does nothing if the fragment was never shown.
    fragmentManager.findFragmentByTag(PLAYER_FRAGMENT_TAG)?.let {
        try {
            fragmentManager.beginTransaction()
                .hide(it)
                .commitNow()
        } catch (e: Exception) {
            Timber.e(e, ">>> PodcastPlayerOverlay: Error hiding fragment")
        }
    }
}
