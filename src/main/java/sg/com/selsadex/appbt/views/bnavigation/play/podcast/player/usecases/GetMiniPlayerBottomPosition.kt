/*
 * Computes the mini player's bottom offset in pixels from dimension resources, choosing by screen
 * kind. The extension holds the logic and the top-level function wraps it for other callers.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.usecases

import android.content.res.Resources
import sg.com.selsadex.appbt.R

fun Resources.getBottomNavigationHeight(): Int =
        getDimensionPixelSize(R.dimen.bottom_navigation_height)

fun Resources.getCatfishAdHeight(): Int =
        getDimensionPixelSize(R.dimen.article_player_bottom_spacing_for_details)

fun Resources.getMiniPlayerBottomPosition(isArticle: Boolean, hasBottomNavBar: Boolean) =
        when {
            // This is checked first, so an article screen uses this spacing even when it also has
            // a bottom bar.
            isArticle -> getCatfishAdHeight()
            hasBottomNavBar -> getBottomNavigationHeight()
            else -> 0
        }

/**
 * Java callers see this as a static method under this name.
 */
@JvmName("miniPlayerBottomPosition")
fun getMiniPlayerBottomPosition(resources: Resources, isArticle: Boolean, hasBottomNavBar: Boolean) =
        resources.getMiniPlayerBottomPosition(isArticle, hasBottomNavBar)
