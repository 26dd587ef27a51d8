package com.valtalia.enews.readoutloud

/**
 * Told once whether the text-to-speech engine could be set up.
 */
interface ISetupListener {
    fun onSetupFinish(isSuccess: Boolean)
}
