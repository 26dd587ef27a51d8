/*
 * Wraps one of seven delegate types behind java.util.function.Predicate. The kind chooses how the
 * delegate and item are cast and which test runs. A delegate or item of the wrong type for its
 * kind throws ClassCastException.
 */
package adapters.predicate

import android.view.WindowMetrics
import androidx.window.embedding.SplitRule
import java.io.File
import java.lang.reflect.Method
import java.nio.file.Path
import java.util.function.Predicate
import org.apache.commons.io.file.PathFilter
import org.apache.commons.io.file.PathUtils
import org.apache.commons.io.filefilter.IOFileFilter
import org.apache.commons.lang3.ClassUtils
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailablePredicate
import sg.com.selsadex.app.views.search.compose.components.SearchContentLambda

/** Dispatches to the wrapped predicate selected by [kind]. */
public class PredicateAdapter(public val delegate: Any?, public val kind: Int) : Predicate<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun test(item: Any?): Boolean {
        // Kinds outside 0 to 5 all fall through to the SearchContentLambda branch.
        return when (kind) {

            // The item is cast to a nullable File, so null reaches the filter unchanged.
            0 -> (delegate as IOFileFilter).accept(item as File?)

            // Failable.test rethrows any checked Throwable from the predicate as an unchecked
            // exception.
            1 -> Failable.test(delegate as FailablePredicate<Any?, Throwable>, item)

            // The final true allows autoboxing, so a primitive int parameter can match an Integer
            // class in the array.
            2 -> ClassUtils.isAssignable(delegate as Array<Class<*>>, (item as Method).parameterTypes, true)

            3 -> (delegate as SplitRule).checkParentMetrics(item as WindowMetrics)

            4 -> PathUtils.b(delegate as PathFilter, item as Path?)

            5 -> Functions.test(delegate as Functions.FailablePredicate<Any?, Throwable>, item)

            else -> (delegate as SearchContentLambda).invoke(item) as Boolean
        }
    }
}
