/*
 * Supplies the main thread handler, creating it on first request and reusing it afterwards; the
 * lazy delegate's default synchronized mode gives concurrent first callers one instance.
 */
package com.moengage.core.internal.system

/**
 * Android implementation of [SystemResources].
 */
internal class AndroidSystemResources : SystemResources {
    
    /**
     * Lazy-initialized main thread handler for UI operations.
     */
    private val mainThreadHandlerLazy = lazy {
        AndroidMainThreadHandler()
    }
    
    override fun getMainThreadHandler(): MainThreadHandler {
        return mainThreadHandlerLazy.value
    }
}
