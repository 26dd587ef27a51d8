/*
 * Supplies the article detail pager. Each page is a new ArticleDetailsFragment built from the
 * ArticleInfo at that position, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible
 * page reaches the resumed state.
 */
package sg.com.selsadex.appbt.views.details

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo

@SuppressLint("WrongConstant")
class ArticleDetailsViewPageAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Assigning a new list is not seen by the pager until notifyDataSetChanged is called.
     */
    var articleList = emptyList<ArticleInfo>()

    override fun getCount(): Int = articleList.size

    override fun getItem(position: Int): Fragment {
        return ArticleDetailsFragment.newInstance(articleList[position])
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE treats every existing page as gone on notifyDataSetChanged. All
        // fragments are rebuilt from the new list instead of being kept by their old index.
        return POSITION_NONE
    }
}
