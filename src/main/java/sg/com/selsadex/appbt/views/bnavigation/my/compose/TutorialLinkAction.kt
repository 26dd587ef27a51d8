/*
 * Adapts the listener into the Intro's two-string tutorial callback, forwarding the URL first and
 * the id second.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import sg.com.selsadex.appbt.views.bnavigation.my.listeners.MyKeywordsClickListener

class TutorialLinkAction(private val listener: MyKeywordsClickListener): (String,String) -> Unit {
    override fun invoke(youtubeUrl: String,youtubeId: String) {
        listener.onTutorialLinkClicked(youtubeUrl, youtubeId)
    }
}
