package androidx.media2.session

import com.valtalia.enews.activities.narticleview.NewArticleListFragment
import com.valtalia.enews.activities.pageview.AbstractPageViewActivity
import com.valtalia.enews.model.Article
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView

/**
 * Work posted by the e-paper views; [kind] picks it. 1: after the thumbnail bar's hide animation,
 * hands the clicked thumbnail ([value]) on to the bar's container. 3: refreshes the article list
 * row of the downloaded article ([value], its index in the issue). 4: reloads the downloaded page
 * ([value], its index) in the page view.
 */
class b2(private val target: Any, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as DigitalThumbnailNavigationBarView).container.onThumbnailClicked(value as Int)
            3 -> (target as NewArticleListFragment).let { it.pagerAdapter?.refreshListForArticle(it.issue.articles[value as Int] as Article) }
            4 -> (target as AbstractPageViewActivity).reloadPage(value as Int)
        }
    }
}
