package sg.com.selsadex.app.views.details

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The article screen's pager (activity_article_detail): one article a page. */
class ArticleDetailViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)
