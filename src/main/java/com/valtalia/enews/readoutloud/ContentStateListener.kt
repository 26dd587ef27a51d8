/*
 * Callback that receives the id of content whose text has become available.
 */
package com.valtalia.enews.readoutloud

interface ContentStateListener {
    fun onContentTextAvailable(contentId:String)
}
