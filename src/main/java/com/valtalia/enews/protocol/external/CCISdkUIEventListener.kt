package com.valtalia.enews.protocol.external

import android.content.Context
import com.valtalia.enews.protocol.CCIProtocolMessage
import java.lang.ref.WeakReference

/**
 * Listener that is notified when the SDK has a UI event
 */
interface CCISdkUIEventListener {
    /**
     * The context is held weakly, so it may already be cleared when this is called.
     */
    fun onMenuClicked(sourceContext: WeakReference<Context>,
                      message: String?,
                      eventMessage: CCIProtocolMessage?)
}
