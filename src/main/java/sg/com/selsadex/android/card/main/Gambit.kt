package sg.com.selsadex.android.card.main

import sg.com.selsadex.android.card.domains.listeners.IFont

object Gambit {
    /**
     * If we want to enable custom font
     * Pass the font typeface function from your application
     */
    fun enableCustomFont(callback: IFont) {
        customFontCallback = callback
    }

    /**
     * Local variable to store custom typeface
     */
    var customFontCallback: IFont? = null
        /**
         * Set only through enableCustomFont, and null until that is called; a later call replaces
         * the earlier callback.
         */
        private set
}
