/*
 * Section title card for podcasts that hides the view with id line, if present, after the parent
 * constructor has built the view.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.view.View
import sg.com.selsadex.android.card.R

class STPodcastSectionTitleCardView(context: Context) : StSectionTitleCardView(context) {
    init {
        findViewById<View>(R.id.line)?.visibility = View.GONE
    }
}
