package sg.com.selsadex.appbt

import kotlin.Lazy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Provides the [kotlin.coroutines.CoroutineContext]s used to run tasks on the Main and IO
 * dispatchers. Both contexts are lazily initialized, when they are first used.
 */
object CoroutineContextProvider {
    /**
     * lazy is synchronized by default, so concurrent first calls share one value.
     */
    private val mainLazy : Lazy<CoroutineContext> = lazy { Dispatchers.Main}
    private val ioLazy : Lazy<CoroutineContext> = lazy { Dispatchers.IO}

    /**
     * @return the context of the IO dispatcher
     */
    fun getIO(): CoroutineContext = ioLazy.value

    /**
     * @return the context of the Main dispatcher
     */
    fun getMain(): CoroutineContext = mainLazy.value
}
