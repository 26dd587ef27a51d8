/*
 * Wraps the click listener as a no-argument function that reports a back click to it.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import sg.com.selsadex.appbt.views.bnavigation.my.listeners.MyKeywordsClickListener

class BackAction(private val listener: MyKeywordsClickListener): () -> Unit {
    override fun invoke() {
        listener.onBackClicked()
    }
}
