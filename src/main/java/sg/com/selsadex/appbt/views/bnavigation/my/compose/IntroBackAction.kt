/*
 * Turns the listener into the no-argument back callback the Intro composable receives.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import sg.com.selsadex.appbt.views.bnavigation.my.listeners.MyKeywordsClickListener

class IntroBackAction(private val listener: MyKeywordsClickListener): () -> Unit {
    override fun invoke() {
        listener.onBackClicked()
    }
}
