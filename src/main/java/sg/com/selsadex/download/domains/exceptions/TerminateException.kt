package sg.com.selsadex.download.domains.exceptions

import java.util.concurrent.CancellationException

/**
 * Also a CancellationException, so throwing it inside a coroutine cancels instead of failing.
 */
class TerminateException(message: String? = "") : CancellationException(message)
