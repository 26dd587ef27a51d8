package com.zb.sph.app.fragment

import android.app.Fragment
import android.os.Bundle

/** One tab of the settings screen (SettingsActivity), named by its tag. */
class SettingsFragment : Fragment() {

    /** What the settings screen does for its tabs. */
    interface Listener {
        fun showDownloadedEpaperDialog()
    }

    companion object {
        private const val ARG_TAG = "tag"
        private const val FIRST_TAB_TAG = "first_tab"
        private const val SECOND_TAB_TAG = "second_tab"

        fun firstTabTag(): String = FIRST_TAB_TAG

        fun secondTabTag(): String = SECOND_TAB_TAG

        fun newInstance(tag: String): SettingsFragment =
            SettingsFragment().apply { arguments = Bundle().apply { putString(ARG_TAG, tag) } }
    }
}
