/*
 * Adapts the listener into a no-argument callback that starts keyword setup through
 * keywordSetupClick.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import sg.com.selsadex.appbt.views.bnavigation.my.listeners.MyKeywordsClickListener

class KeywordSetupAction(private val listener: MyKeywordsClickListener): () -> Unit {
    override fun invoke() {
        listener.keywordSetupClick()
    }
}
