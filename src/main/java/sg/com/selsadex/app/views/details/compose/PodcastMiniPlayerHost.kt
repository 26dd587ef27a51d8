/*
 * Hosts a podcast player Fragment inside a Compose layout through an AndroidView-wrapped
 * FrameLayout. The view model's expanded flag sizes it as a full-screen panel or as a 60–120 dp
 * bar. The factory attaches the fragment once the FrameLayout has an id and has been posted. Each
 * update then adjusts padding, the inner container's height and whether the fragment is shown or
 * hidden. Every helper looks the fragment up by the same tag, so at most one tagged player exists
 * in the given FragmentManager, and it is removed when the composable leaves composition.
 */
package sg.com.selsadex.app.views.details.compose

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import org.koin.androidx.compose.koinViewModel
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.app.views.podcast.PodcastVM

@Composable
fun PodcastMiniPlayerHost(
    isPlayerVisible: Boolean,
    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier
) {
    val podcastVM = koinViewModel<PodcastVM>()
    // The expanded state starts as false, so the first composition always uses the collapsed bar
    // layout.
    val isPlayerExpanded by podcastVM.isPodcastPlayerExpanded().observeAsState(false)
    val currentIsPlayerVisible by rememberUpdatedState(isPlayerVisible)

    val density = LocalDensity.current
    // Both insets are in pixels and are applied only as view padding when expanded, because the
    // full-screen modifier adds no inset padding of its own.
    val statusBarHeight = with(density) { WindowInsets.systemBars.getTop(this) }
    val bottomInset = with(density) { WindowInsets.systemBars.getBottom(this) }

    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // A generated id is required because FragmentTransaction.replace finds its
                // container by view id.
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                
                // Attach fragment when view is created
                post {
                    // Posting defers the commit until the view is attached. commitNow is
                    // synchronous, so the fragment's views exist before the nested post resets the
                    // collapse container's margin.
                    ensurePlayerFragment(fragmentManager, this.id)
                    setPlayerFragmentVisibility(fragmentManager, currentIsPlayerVisible)
                    this.post {
                        resetBottomMargin(this)
                    }
                }
            }
        },
        modifier = if (isPlayerExpanded) {
            // When expanded, the caller's modifier is dropped and the view fills all available
            // space.
            Modifier
                .fillMaxSize()
        } else {
            modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .heightIn(min = 60.dp, max = 120.dp)
        },
        update = { view ->
            // Add padding when expanded to account for system bars
            if (isPlayerExpanded) {
                view.setPadding(0, statusBarHeight, 0, bottomInset)
            } else {
                view.setPadding(0, 0, 0, 0)
            }
            
            val container = view.findViewById<ConstraintLayout>(R.id.container)
            container?.let { containerLayout ->
                containerLayout.fitsSystemWindows = false

                // The inner container follows the same mode: it fills the host when expanded and
                // wraps its content when collapsed.
                val targetHeight = if (isPlayerExpanded) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }

                val currentParams = containerLayout.layoutParams
                // Layout params are only replaced when they are missing or their height differs,
                // so an unchanged height causes no extra layout request on recomposition.
                if (currentParams == null || currentParams.height != targetHeight) {
                    // Existing params keep their type and only their height changes; new
                    // FrameLayout params are created only when the container has none.
                    val layoutParams = currentParams ?: FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        targetHeight
                    )
                    layoutParams.height = targetHeight
                    containerLayout.layoutParams = layoutParams
                    containerLayout.requestLayout()
                }

                // After collapsing, the relayout and the margin reset are posted as two messages,
                // so they run in that order after the current height change.
                if (!isPlayerExpanded) {
                    view.post {
                        view.requestLayout()
                    }
                    view.post {
                        resetBottomMargin(view)
                    }
                }
            }
            
            setPlayerFragmentVisibility(fragmentManager, isPlayerVisible)
        }
    )

    // Keyed on Unit, so the fragment is removed only when this composable leaves composition, not
    // on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            removePlayerFragment(fragmentManager)
        }
    }
}

/**
 * Has no effect when no fragment carries the tag or when it is not a PodcastPlayerFragment.
 */
fun collapsePodcastPlayerViewIfPresent(fragmentManager: FragmentManager) {
    val podcastPlayerFragment =
        fragmentManager.findFragmentByTag("ARTICLE_DETAIL_PODCAST_PLAYER_FRAGMENT")
    if (podcastPlayerFragment is PodcastPlayerFragment) {
        podcastPlayerFragment.collapseViewOnly()
    }
}

/**
 * Zeroes the bottom margin of collapseContainer. A missing view or params that are not
 * ConstraintLayout params leave it unchanged, and any exception is swallowed.
 */
private fun resetBottomMargin(view: View) {
    try {
        val container = view.findViewById<ConstraintLayout>(R.id.container)
        container?.let { constraintLayout ->
            val collapseContainer = constraintLayout.findViewById<FrameLayout>(R.id.collapseContainer)
            collapseContainer?.let { collapse ->
                // Reset bottom margin to 0
                val layoutParams = collapse.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.let { params ->
                    params.bottomMargin = 0
                    collapse.layoutParams = params
                }
            }
        }
    } catch (e: Exception) {
        // Ignored
    }
}

/**
 * Adds the player under the shared tag if it is absent. If a fragment with the tag is added but
 * not in this container, it is removed and recreated here, each step with a synchronous commit.
 */
private fun ensurePlayerFragment(
    fragmentManager: FragmentManager,
    containerId: Int
) {
    val existingFragment = fragmentManager.findFragmentByTag(
        "ARTICLE_DETAIL_PODCAST_PLAYER_FRAGMENT"
    )
    
    if (existingFragment == null) {
        // Create new fragment if it doesn't exist
        fragmentManager.beginTransaction()
            .replace(
                containerId,
                PodcastPlayerFragment.start(false),
                "ARTICLE_DETAIL_PODCAST_PLAYER_FRAGMENT"
            )
            .commitNow()
    } else {
        // Check if fragment is attached to the correct container
        val fragmentContainerId = existingFragment.view?.parent as? View
        // A fragment without a view or parent yields null, which never equals containerId, so it
        // counts as misplaced.
        val isInCorrectContainer = fragmentContainerId?.id == containerId
        
        // A tagged fragment that is not added is left untouched, and no new one is created.
        if (!isInCorrectContainer && existingFragment.isAdded) {
            // Fragment is attached to wrong container or no container, remove it first
            fragmentManager.beginTransaction()
                .remove(existingFragment)
                .commitNow()
            // Recreate the fragment in the correct container
            fragmentManager.beginTransaction()
                .replace(
                    containerId,
                    PodcastPlayerFragment.start(false),
                    "ARTICLE_DETAIL_PODCAST_PLAYER_FRAGMENT"
                )
                .commitNow()
        }
    }
}

private fun removePlayerFragment(fragmentManager: FragmentManager) {
    val fragment = fragmentManager.findFragmentByTag(
        "ARTICLE_DETAIL_PODCAST_PLAYER_FRAGMENT"
    )
    if (fragment != null) {
        // Allowing state loss lets this removal run from disposal even after the host's state has
        // been saved.
        fragmentManager.beginTransaction()
            .remove(fragment)
            .commitNowAllowingStateLoss()
    }
}

/**
 * Runs on every update; show and hide change only the fragment's visibility and keep it attached.
 */
private fun setPlayerFragmentVisibility(fragmentManager: FragmentManager, isVisible: Boolean) {
    val fragment = fragmentManager.findFragmentByTag(
        "ARTICLE_DETAIL_PODCAST_PLAYER_FRAGMENT"
    ) ?: return
    val transaction = fragmentManager.beginTransaction()
    if (isVisible) {
        transaction.show(fragment)
    } else {
        transaction.hide(fragment)
    }
    transaction.commitNowAllowingStateLoss()
}
