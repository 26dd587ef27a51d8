/*
 * Hosts a DownloadFragment in a Robolectric FragmentActivity and drives its issue list and its
 * bottom bar. The first test waits for the view model's issue list and fills it with two
 * publications of one issue each. It then mirrors every removal the adapter reports into a copy
 * and deletes one issue. The second test turns off automatic deletion in the shared settings,
 * selects one issue and reads the delete icon's tint.
 */
package com.valtalia.utility

import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.administration.DownloadFragment
import com.valtalia.administration.IssueItem
import com.valtalia.administration.R
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.platform.android.epaper.CCIApplicationImpl

@RunWith(RobolectricTestRunner::class)
class FragmentXTest {

    @Test
    fun deletingTheOnlyIssueOfASectionTellsTheListOfTheRowsThatGo() {
        // The application is set up under "zb" and the IssueManager singleton is reset, so the
        // fragment starts from a fresh issue store.
        CCIApplicationImpl("zb").init(RuntimeEnvironment.getApplication())
        IssueManager.resetTheInstance()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DownloadFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "downloads").commitNow()
        // The issue list loads off the main thread. The loop idles the main looper and waits 100
        // ms at a time, for at most 50 rounds, about five seconds.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.mViewModel.issueList.value != null) break
            Thread.sleep(100)
        }
        val rows = fragment.mViewModel.issueList.value!!
        // The rows in order are a header and an item for each publication. Only the z1 item sits
        // under Zaobao, so deleting it should leave Zaobao empty.
        rows.addAll(listOf(
            IssueItem.newPublication("Zaobao", 10), IssueItem.newItem("z1", "2026-12-17", false, "1 MB", 11, null),
            IssueItem.newPublication("Wanbao", 12), IssueItem.newItem("w1", "2026-12-17", false, "1 MB", 13, null)
        ))
        fragment.mAdapter!!.submitList(rows)
        // The rows the list shows, as it is told of each removal.
        val shown = rows.toMutableList()
        fragment.mAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                repeat(itemCount) { shown.removeAt(positionStart) }
            }
        })

        deleteIssue(fragment, "z1")

        // Both the z1 item and its Zaobao header are gone. Items have no title, which gives the
        // null. Exactly two rows remain, so the loaded list is expected to start empty.
        assertEquals(listOf("Wanbao", null), rows.map { it.title })
        assertEquals(rows, shown)
    }

    @Test
    fun oneSelectedIssueWithoutAutoDeleteShowsDeleteInItsActiveTint() {
        CCIApplicationImpl("zb").init(RuntimeEnvironment.getApplication())
        // The settings singleton is shared by every test, so the finally block below restores
        // automatic deletion whether or not the selection throws.
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().setIssueAutoDeleteEnabled(false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DownloadFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "downloads").commitNow()

        try {
            fragment.setSelectedIssues(mutableListOf("z1"))
        } finally {
            CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().setIssueAutoDeleteEnabled(true)
        }

        // With one issue selected and automatic deletion off, the delete icon must carry the
        // active tab colour as its default tint.
        assertEquals(ContextCompat.getColor(activity, R.color.bottom_nav_active_tab_color),
            ImageViewCompat.getImageTintList(fragment.binding.layoutBottomBar.ivDelete)?.defaultColor)
    }
}
