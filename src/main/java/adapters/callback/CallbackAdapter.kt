/*
 * Adapts one single-argument function to four callback interfaces, so the same object can serve as
 * a failure listener, activity result callback, double function or predicate. The integer kind
 * decides, per interface, how the argument is cast or which helper receives the call.
 */
package adapters.callback

import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import com.google.android.gms.tasks.OnFailureListener
import com.welredor.android.appstate.ApplicationStateTrackerImpl
import com.welredor.android.common.Completables
import io.reactivex.functions.Predicate
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlResponse

public class CallbackAdapter(
    public val kind: Int,
    public val function: Function1<Any?, Any?>
) : OnFailureListener, ActivityResultCallback<Any?>, DoubleFunction, Predicate<Any?> {

    override fun invoke(value: Double): Double = when (kind) {

        // Every kind, including the else branch, runs the same call; a result that is not a Number
        // throws ClassCastException.
        3 -> (function.invoke(value) as Number).toDouble()

        4 -> (function.invoke(value) as Number).toDouble()

        5 -> (function.invoke(value) as Number).toDouble()

        else -> (function.invoke(value) as Number).toDouble()
    }

    override fun onFailure(it: Exception) {
        // The exception is dropped, and the function only ever receives false.
        function.invoke(false)
    }

    override fun test(t: Any?): Boolean = when (kind) {

        // Kinds 7 and 8 pass the item and function to separate helpers; every other kind goes to
        // Completables.a.
        7 -> ApplicationStateTrackerImpl.n(t, function)

        8 -> ApplicationStateTrackerImpl.m(t, function)

        else -> Completables.a(t, function)
    }

    override fun onActivityResult(result: Any?) {
        function.invoke(when (kind) {

            // The cast happens before the function runs, so a null or non-Boolean result throws
            // instead of being delivered.
            10 -> result as Boolean

            11 -> result as Boolean

            1 -> result

            2 -> result

            else -> result as LoginRedirectUrlResponse
        })
    }
}
