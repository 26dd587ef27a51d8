/*
 * Routes one incoming value to one of several callbacks, chosen by the caseIndex fixed at
 * construction. Each case casts subject, argument and p1 to the types it expects, so a mismatched
 * set throws ClassCastException when invoked. The cases cover font size and slider step state,
 * drag deltas from an animation, login and device logout results, taps on annotated text, and
 * emitting product items into a lazy list.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize

import kotlin.jvm.internal.Ref

import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.loginmodule.callbacks.LoginListener
import sg.com.selsadex.loginmodule.data.impl.LoginAPIAdapter
import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededFullViewItems2
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededFullViewItems3
import sg.com.selsadex.network.model.login.DeviceLogoutResponse

internal class CallbackDispatcher(private val caseIndex: Int, private val subject: Any, private val argument: Any) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The shared int state is written before the listener is called, and both receive
                // the same size value.
                val fontScale = p1 as Int
                (subject as MutableIntState).intValue = fontScale
                (argument as OnSettingsClickListener).onFontSizeClick(fontScale)
            }

            1 -> {
                // Integer division of the measured width by the item count: 300 px over 4 items
                // gives 75. An empty list throws ArithmeticException.
                val oneStep = ((p1 as IntSize).width / (argument as List<*>).size)
                (subject as MutableIntState).intValue = oneStep
            }

            2 -> {
                val target = p1 as Animatable<Float, AnimationVector1D>
                // Only the change since the last call is dragged. If the ref holds 10 and the
                // animation is at 25, dragBy(15) runs and the ref becomes 25, so the next frame
                // starts from there.
                val amount = target.value - (argument as Ref.FloatRef).element
                (subject as DragScope).dragBy(amount)
                argument.element = target.value
            }

            3 -> {
                val thr = p1 as Throwable
                // The adapter's user-facing text becomes the outer message, and only the original
                // message is kept, as a fresh nested cause without the original stack trace.
                val strError = (argument as LoginAPIAdapter).friendlyConnectedDevicesError
                (subject as LoginListener).checkDeviceFailure(Throwable(strError, Throwable(thr.message)))
            }

            4 -> {
                val result = p1 as DeviceLogoutResponse
                // Only exactly 200 counts as success. Any other code, including other 2xx codes,
                // goes to the error callback with argument as the message and a cause such as
                // "HTTP 500. <message>".
                if (result.code == 200) {
                    (subject as LoginListener).onDeviceLogoutSuccess(result)
                } else {
                    (subject as LoginListener).onDeviceLogoutError(
                        Throwable(argument as String, Throwable("HTTP ${result.code}. ${result.message}"))
                    )
                }
            }

            5 -> {
                // Looks for a customerService annotation that covers the tapped offset p1, using
                // start and end both equal to p1; only the first match is used.
                val annotation = (subject as AnnotatedString)
                    .getStringAnnotations(tag = "customerService", start = p1 as Int, end = p1).firstOrNull()

                // The argument lambda runs only when the tap lands on such an annotation; other
                // taps do nothing.
                if (annotation != null) (argument
                        as () -> Unit
                        )()
            }

            else -> {
                val lazyListScope = p1 as LazyListScope
                val productList = subject as SnapshotStateList<*>
                // Emits one item per product with no keys, so items are identified by position.
                // The content type and the item content both read productList.
                lazyListScope.items(
                    count = productList.size,
                    key = null,
                    contentType = QuotaExceededFullViewItems2(productList),
                    itemContent = composableLambdaInstance(
                        -1091073711,
                        true,
                        QuotaExceededFullViewItems3(productList, argument as LoginComposeValues, productList)
                    ),
                )
            }
        }
    }
}
