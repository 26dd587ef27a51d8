/*
 * Adapts the listener into the Intro composable's no-argument start callback, which calls
 * getStartedClicked.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import sg.com.selsadex.appbt.views.bnavigation.my.listeners.MyKeywordsClickListener

class IntroStartedAction(private val listener: MyKeywordsClickListener): () -> Unit {
    override fun invoke() {
        listener.getStartedClicked()
    }
}
