/*
 * Supplies the main and IO dispatchers through open properties, resolved lazily on first read, so
 * subclasses can override them.
 */
package sg.com.selsadex.download.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {
    private val mainLazy = lazy { Dispatchers.Main }
    private val ioLazy = lazy { Dispatchers.IO }
    open val io: CoroutineContext
        get() = ioLazy.value
    open val main: CoroutineContext
        get() = mainLazy.value
}
