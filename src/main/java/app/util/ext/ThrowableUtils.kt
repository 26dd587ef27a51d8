/*
 * Throwable helpers: suppressed-exception access through the platform implementations, a non-null
 * stack trace and the trace rendered as text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXTENSION_SHADOWED_BY_MEMBER")

package app.util.ext

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.internal.IMPLEMENTATIONS

fun Throwable.addSuppressed(exception: Throwable) {
    // A throwable is never added as suppressed to itself.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

fun Throwable.getSuppressedExceptions(): List<Throwable> = IMPLEMENTATIONS.getSuppressed(this)

val Throwable.stackTrace: Array<StackTraceElement>
    get() = this.getStackTrace()!!

fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    this.printStackTrace(printWriter)
    // Flushing pushes any buffered text into the StringWriter before it is read.
    printWriter.flush()
    return stringWriter.toString()
}
