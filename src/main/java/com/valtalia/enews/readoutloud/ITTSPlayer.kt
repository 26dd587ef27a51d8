/*
 * Contract for a text-to-speech backend that is named by serviceName, set up with listeners, asked
 * to speak content under an id, stopped and released through onDestroy.
 */
package com.valtalia.enews.readoutloud

import android.content.Context
import java.util.Locale

interface ITTSPlayer {
    val serviceName:String
    fun setup(context: Context, playerListener: IPlayerListener, setupListener:ISetupListener? = null)
    suspend fun speak(issueId:String?, contentToSpeak: String, contentId:String, locale: Locale? = null)
    fun cancelAllExcept(contentId:String)
    fun stop()
    fun onDestroy()
}
