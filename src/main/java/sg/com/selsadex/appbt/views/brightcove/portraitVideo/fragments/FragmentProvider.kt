/*
 * Wraps a fragment as a zero-argument function that always returns that same instance.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
