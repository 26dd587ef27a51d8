/*
 * Runs DeepRecursiveFunction bodies through a hand-written scope that is also its own
 * continuation. Each recursive call stores its argument and resume point in fields and suspends.
 * Calling a different function swaps the active block and chains a restoring continuation.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "SEALED_INHERITOR_IN_DIFFERENT_MODULE",
    "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE"
)

package app.util.ext

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.DeepRecursiveFunction
import kotlin.DeepRecursiveScope

class DeepRecursiveCallScope : DeepRecursiveScope<Any?, Any?>(), Continuation<Any?> {
    /**
     * Suspend body of the function currently being run; compared by identity to detect a switch.
     */
    var block: (suspend DeepRecursiveScope<*, *>.(Any?) -> Any?)? = null
    /**
     * Argument of the pending recursive call.
     */
    var value: Any? = null
    var continuation: Continuation<Any?>? = null
    /**
     * Holds a Result once a body completes, through resumeWith or the restoring wrapper.
     */
    var result: Any? = null

    override suspend fun callRecursive(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn {
        this@DeepRecursiveCallScope.value = value
        this@DeepRecursiveCallScope.continuation = it
        COROUTINE_SUSPENDED
    }

    override suspend fun <U, S> DeepRecursiveFunction<U, S>.callRecursive(value: U): S = suspendCoroutineUninterceptedOrReturn {
        @Suppress("UNCHECKED_CAST")
        val targetBlock = this.block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
        val curBlock = this@DeepRecursiveCallScope.block
        @Suppress("UNCHECKED_CAST")
        val completion = it as Continuation<Any?>
        // Only a different body needs a wrapper; re-entering the same function resumes the caller
        // directly.
        if (targetBlock !== curBlock) {
            this@DeepRecursiveCallScope.block = targetBlock
            // Switching to another function: restore the caller's block and continuation once the callee completes
            continuation = Continuation(EmptyCoroutineContext) { calleeResult ->
                this@DeepRecursiveCallScope.block = curBlock
                // When the callee finishes, the caller's block and continuation are restored and
                // the callee's Result is stored for it.
                this@DeepRecursiveCallScope.continuation = completion
                this@DeepRecursiveCallScope.result = calleeResult
            }
        } else {
            continuation = completion
        }
        this@DeepRecursiveCallScope.value = value
        COROUTINE_SUSPENDED
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext

    /**
     * Completion of the outermost body: clearing continuation leaves nothing to resume, and result
     * keeps the final Result.
     */
    override fun resumeWith(result: Result<Any?>) {
        this.continuation = null
        this.result = result

    }
}
