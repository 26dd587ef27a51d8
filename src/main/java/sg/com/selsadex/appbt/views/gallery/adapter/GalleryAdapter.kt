/*
 * Pages gallery media in a view pager: setList replaces the backing list and notifies the pager,
 * getCount reports its size, and getItem builds one GalleryFragment carrying the item at that
 * position.
 */
package sg.com.selsadex.appbt.views.gallery.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragment

class GalleryAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items = arrayListOf<GalleryMedia>()

    override fun getItem(position: Int): Fragment {
        // Positions outside the list fall back to a default GalleryMedia instead of throwing; for
        // example, position 3 with two items gets an empty item.
        val image = if (position in items.indices) items[position] else GalleryMedia()
        return GalleryFragment.newInstance(image)
    }

    fun setList(list: List<GalleryMedia>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so callers see later setList changes.
     */
    fun getList(): List<GalleryMedia> = items

    override fun getCount(): Int = items.size
}
