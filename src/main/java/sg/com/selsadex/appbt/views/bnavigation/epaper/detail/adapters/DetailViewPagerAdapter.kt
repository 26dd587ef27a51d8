/*
 * Turns sections into one flat run of pager fragments. setAll joins each section's pages in order,
 * and that list gives the count and each fragment's page name. getSection maps a flat position
 * back to its section. POSITION_NONE makes every fragment be recreated on notifyDataSetChanged.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.DetailFragment
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageSection

class DetailViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val sections = mutableListOf<PageSection>()
    private val pages = mutableListOf<PageData>()

    fun getSection(position: Int): String? {
        if (position < 0 || position >= pages.size) return null

        val page = pages[position]

        // Matching uses PageData equality, and the first section that holds the page wins.
        sections.forEach { section ->
            if (section.listPdf.contains(page)) {
                return section.displayName
            }
        }

        return null
    }

    /**
     * Sums page counts of earlier sections to get the named section's first index; for sections of
     * 3 and 4 pages, the second gives 3. Returns -1 if the name is unknown or currentIndex is
     * already in it.
     */
    fun getItemPositionToUpdate(sectionName: String, currentIndex: Int): Int {
        var position = 0

        val currentSection = getSection(currentIndex)

        sections.forEach { section ->
            if (section.displayName == sectionName) {
                if (currentSection == sectionName) {
                    return -1
                }

                return position
            }

            position += section.listPdf.count()
        }

        return -1
    }

    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    fun setAll(temp: List<PageSection>) {
        sections.clear()
        pages.clear()

        sections.addAll(temp)

        sections.forEach { section ->
            section.listPdf.forEach { page ->
                pages.add(page)
            }
        }

        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return DetailFragment.newInstance(pages[position].pageName)
    }

    override fun getCount(): Int = pages.size
}
