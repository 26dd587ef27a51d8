package sg.com.selsadex.app.views.bnavigation.sectionfeed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import sg.com.selsadex.app.AppResources

/** Opens the playlist screen (the destination PlaylistFragment.startFragment navigates to). */
fun launchPlaylist(fragment: Fragment) {
    fragment.findNavController().navigate(resId = AppResources.id.navigation_playlist)
}

/** Runs [block] on the main thread after [delayMillis]. */
fun runOnUIThread(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
