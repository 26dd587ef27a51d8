package sg.com.selsadex.platform.android.commonutil.testing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.jetbrains.annotations.TestOnly

/**
 * Run a test body on main dispatcher, suitable for testing coroutines
 * dispatched by Dispatchers.Main
 *
 * @param testBody the test body
 */
@TestOnly
fun runTestOnMain(testBody: suspend TestScope.() -> Unit) = runTest {
    // The test's own dispatcher becomes Main, so code posted to Dispatchers.Main runs on the test
    // scheduler; fails fast if none is present.
    coroutineContext[CoroutineDispatcher]?.let { Dispatchers.setMain(it) }
        ?: error("coroutineDispatcher is null")
    testBody()
}
