/*
 * Holds small stateless helpers that build strings in fixed append orders, do simple affine
 * arithmetic, wrap Moshi adapter lookup with a named null check, register a coroutine-scope
 * canceller with a composer, and close resources. The methods share no state; every string builder
 * either appends to a caller's StringBuilder and returns its text, or starts a new one from the
 * first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.temporal.TemporalField

/** Miscellaneous helpers: scope canceller registration, Moshi adapter creation, varied string builders, resource closing. */
object MiscHelpers {

    fun appendMixedFour(b: StringBuilder, a: Int, s1: String, c: Int, s2: String) {
        b.append(a); b.append(s1); b.append(c); b.append(s2)
    }

    fun appendWithLong(b: StringBuilder, prefix: String, mid: Long, suffix: String) {
        b.append(prefix); b.append(mid); b.append(suffix)
    }

    /**
     * Subtracts min, multiplies, then adds factor: value 5, min 1, scale 2, factor 3 gives 4 * 2 +
     * 3 = 11.
     */
    @JvmStatic fun scaleAndOffset(value: Float, min: Float, scale: Float, factor: Float): Float =
        (value - min) * scale + factor

    /**
     * Integer division truncates toward zero before the offset is added: value 7, min 0, divisor
     * 2, offset 1 gives 3 + 1 = 4; a divisor of zero throws ArithmeticException.
     */
    fun divideAndOffsetInt(value: Int, min: Int, divisor: Int, offset: Int): Int =
        (value - min) / divisor + offset

    fun multiplyAddFloat(a: Float, b: Float, c: Float, d: Float): Float =
        (a * b + c + d)

    fun scaleAndOffsetInt(value: Int, min: Int, scale: Int, offset: Int): Int =
        (value - min) * scale + offset

    fun bundleOf(key: String, str: String): Bundle = Bundle().apply { putString(key, str) }

    /**
     * The same canceller object is both stored as the composer's remembered value and returned, so
     * composition and caller hold one instance.
     */
    fun rememberScopeCanceller(scope: CoroutineScope, composer: Composer): RememberObserver {
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }

    // expression names the checked call in the thrown message
    fun moshiAdapter(factory: Moshi, cls: Class<*>, name: String?, expression: String): JsonAdapter<Any> {
        // The name is passed as Moshi's third adapter argument; a null result throws
        // NullPointerException reading "<expression> must not be null".
        val adapter: JsonAdapter<Any>? = factory.adapter<Any>(cls, emptySet<Annotation>(), name)
        return adapter ?: throw NullPointerException("$expression must not be null")
    }

    fun moshiParameterizedAdapter(factory: Moshi, type: ParameterizedType, name: String?, expression: String): JsonAdapter<Any> {
        val adapter: JsonAdapter<Any>? = factory.adapter<Any>(type, emptySet<Annotation>(), name)
        return adapter ?: throw NullPointerException("$expression must not be null")
    }

    /**
     * v1 is written first, so when v1 equals value the mid string replaces low; the returned value
     * is just the argument.
     */
    fun putBothEntries(value: Int, v1: Int?, low: String, mid: String, table: HashMap<Int?, String>): Int? {
        table.put(v1, low)
        table.put(value, mid)
        return value
    }

    /**
     * An offset of 1 gives the last element: size 5, offset 2 reads index 3; an offset of 0 or
     * above the size throws IndexOutOfBoundsException.
     */
    @JvmStatic fun getFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

    fun appendCharAndGet(c: Char, s: String, b: StringBuilder): String {
        b.append(c)
        b.append(s)
        return b.toString()
    }

    fun concatWithCapacity(capacity: Int, str: String): String =
        StringBuilder(capacity).append(str).toString()

    /**
     * The checked string does not reach the result; only str is copied.
     */
    fun concatWithCapacityChecked(capacity: Int, str: String, checked: String): String =
        StringBuilder(capacity).append(str).toString()

    fun appendLongAndGet(v: Long, s: String, b: StringBuilder): String {
        b.append(v); b.append(s); return b.toString()
    }

    /**
     * The text v comes first, followed by the URI's string form.
     */
    fun concatUri(uri: Uri, v: String): String =
        StringBuilder(v).append(uri).toString()

    fun appendExceptionMessage(e: Exception, b: StringBuilder): String {
        // A null message is appended as the text "null".
        b.append(e.message); return b.toString()
    }

    fun concatStringInt(s: String, v: Int): String =
        StringBuilder(s).append(v).toString()

    fun concatThree(a: String, b: String, c: String): String =
        StringBuilder(a).append(b).append(c).toString()

    fun concatField(s: String, field: TemporalField?): String =
        StringBuilder(s).append(field).toString()

    fun appendIntCharAndGet(b: StringBuilder, v: Int, c: Char): String {
        b.append(v); b.append(c); return b.toString()
    }

    fun appendStringIntAndGet(b: StringBuilder, s: String, i: Int): String {
        b.append(s); b.append(i); return b.toString()
    }

    fun appendBooleanAndGet(b: StringBuilder, s: String, bool: Boolean): String {
        // The boolean is appended before s, not after it.
        b.append(bool); b.append(s); return b.toString()
    }

    fun newBuilderIntAppend(v: Int, s1: String, s2: String): StringBuilder =
        StringBuilder(s1).append(v).append(s2)

    // s1 and s2 name the parameters that must not be null
    fun appendLastSequence(prefix: CharSequence?, s1: String, middle: CharSequence?, s2: String, last: CharSequence): StringBuilder {
        // A null prefix or middle throws with s1 or s2 as the message; otherwise the new builder
        // holds only last.
        if (prefix == null) throw NullPointerException(s1)
        if (middle == null) throw NullPointerException(s2)
        return StringBuilder().append(last)
    }

    fun appendSequenceChecked(a: CharSequence?, s1: String, fn: Function1<* , *>?, s2: String, b: CharSequence): StringBuilder {
        if (a == null) throw NullPointerException(s1)
        if (fn == null) throw NullPointerException(s2)
        return StringBuilder().append(b)
    }

    fun newBuilderConcat(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    fun invokeWithSum(x: Int, y: Int, body: Function1<Int, Any?>) {
        // The sum wraps on Int overflow: Int.MAX_VALUE plus 1 passes Int.MIN_VALUE.
        body.invoke(x + y)
    }

    @JvmStatic fun closeQuietly(res: AutoCloseable?) {
        // A null argument returns without action, and a non-null argument is matched against the
        // AutoCloseable branch and closed through close().
        when (res) {
            null -> return
            is AutoCloseable -> res.close()
            is ExecutorService -> {
                if (res !== ForkJoinPool.commonPool() &&
                    !res.isTerminated
                ) {
                    res.shutdown()
                    var interrupted = false
                    var terminated = false
                    while (!terminated) {
                        try {
                            terminated = res.awaitTermination(1, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                res.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) Thread.currentThread().interrupt()
                }
            }
            is TypedArray -> res.recycle()
            else -> throw IllegalArgumentException()
        }
    }
}
