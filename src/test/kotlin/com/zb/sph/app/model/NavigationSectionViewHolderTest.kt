/*
 * Binds NavigationSectionViewHolder to hand-built rows for a section with a subsection and for a
 * section without one. row supplies only the three views the holder looks up by id. section
 * attaches subsections only when some are given. The test checks the arrow, expanding on click,
 * the click callback and the highlight of a leaf.
 */
package com.zb.sph.app.model

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selsadex.foundationkitandroid.database.model.Section
import com.zb.sph.zaobaosingapore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationSectionViewHolderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A minimal row that contains only the views with the ids section_layout, tv_title and arrow.
     */
    private fun row() = LinearLayout(context).apply {
        addView(LinearLayout(context).apply { id = R.id.section_layout })
        addView(TextView(context).apply { id = R.id.tv_title })
        addView(ImageView(context).apply { id = R.id.arrow })
    }

    /**
     * With no subsections given, setSubSectionList is never called. This leaves the leaf's
     * childItemList as null, as asserted below.
     */
    private fun section(title: String, vararg subSections: Section) = Section().apply {
        setTitle(title)
        if (subSections.isNotEmpty()) setSubSectionList(subSections.toList())
    }

    @Test
    fun aParentRowShowsItsArrowAndTurnsItWhenClicked_aLeafRowShowsItsHighlight() {
        val clicks = mutableListOf<Int>()
        val parent = NavigationSection(section("News", section("Singapore")))
        val parentRow = row()
        val holder = NavigationSectionViewHolder(parentRow) { clicks += it }
        holder.bind(parent)

        // The subsection is wrapped as a NavigationSubsection and keeps its title.
        assertEquals("Singapore", (parent.childItemList.single() as NavigationSubsection).section.title)
        assertEquals(View.VISIBLE, parentRow.findViewById<View>(R.id.arrow).visibility)
        // One click expands the row, turns the arrow by 180 degrees and reports exactly one click
        // to the listener.
        parentRow.performClick()
        assertTrue(holder.isExpanded)
        assertEquals(180f, parentRow.findViewById<View>(R.id.arrow).rotation)
        assertEquals(1, clicks.size)

        val leaf = NavigationSection(section("Sports")).apply { isHighlighted = true }
        val leafRow = row()
        // A leaf row is bound with no click listener at all.
        NavigationSectionViewHolder(leafRow, null).bind(leaf)
        assertNull(leaf.childItemList)
        assertEquals(View.GONE, leafRow.findViewById<View>(R.id.arrow).visibility)
        // The leaf is highlighted, so its section layout shows as selected and its arrow is
        // hidden.
        assertTrue(leafRow.findViewById<View>(R.id.section_layout).isSelected)
    }
}
