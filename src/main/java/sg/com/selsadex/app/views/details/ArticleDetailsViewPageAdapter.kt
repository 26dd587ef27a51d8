/*
 * Supplies one ArticleDetailsFragment per ArticleInfo to a fragment pager, built lazily from the
 * list set by setArticleList.
 */
package sg.com.selsadex.app.views.details

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

/**
 * With this behavior, only the visible fragment reaches RESUMED; the others stay at most STARTED.
 */
@SuppressLint("WrongConstant")
class ArticleDetailsViewPageAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var articleList: List<ArticleInfo> = listOf()

    override fun getCount(): Int {
        return articleList.size
    }

    override fun getItem(position: Int): Fragment {
        return ArticleDetailsFragment.newInstance(articleList[position])
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page reports as changed, so notifyDataSetChanged rebuilds all fragments.
        return POSITION_NONE
    }

    fun setArticleList(list: List<ArticleInfo>) {
        // The pager is not notified here, so callers must call notifyDataSetChanged afterwards.
        articleList = list
    }
}
