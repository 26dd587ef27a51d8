/*
 * Standard medium card that keeps the regular article card behaviour and only resolves its top and
 * end divider lines by id.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.view.View
import sg.com.selsadex.android.card.R

class ZbStandardMediumCardView(context: Context) : ZbRegularArticleCardView(context) {

    override val lineDividerTop: View?
        get() = findViewById(R.id.lineTop)

    override val lineDividerEnd: View?
        get() = findViewById(R.id.lineEnd)
}
