/*
 * Pages through every PDF page of all sections as one flat list, one DetailFragment per page.
 * setAll flattens the sections in order, and the section lookups map between a flat page index and
 * the section that holds it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragment
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageSection

class DetailViewPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val sections = ArrayList<PageSection>()
    private val pages = ArrayList<PageData>()

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = DetailFragment.newInstance(pages[position].pageName)

    /**
     * Returning POSITION_NONE makes the pager recreate every fragment after notifyDataSetChanged,
     * so setAll always shows fresh pages.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * Returns the flat index of the first page in the named section, or -1 when the current page
     * already lies in it or no section has that name. With sections A (3 pages) and B (2), asking
     * for B from index 1 gives 3, and from index 4 gives -1.
     */
    fun getItemPositionToUpdate(sectionName: String, currentIndex: Int): Int {
        val section = getSection(currentIndex)
        var index = 0
        sections.forEach {
            if (it.displayName == sectionName) {
                if (section == sectionName) {
                    return -1
                } else {
                    return index
                }
            }
            index += it.listPdf.size
        }
        return -1
    }

    /**
     * Out-of-range positions, or a page found in no section, give null.
     */
    fun getSection(position: Int): String? {
        if (position in 0..(pages.size - 1)) {
            val data = pages[position]
            sections.forEach {
                if (it.listPdf.contains(data)) {
                    return it.displayName
                }
            }
        }
        return null
    }

    /**
     * Sections are kept in the given order, so flat indices follow section order.
     */
    fun setAll(temp: List<PageSection>) {
        sections.clear()
        pages.clear()
        sections.addAll(temp)
        sections.forEach { pages.addAll(it.listPdf) }
        notifyDataSetChanged()
    }
}
