/*
 * Collects a flow in one of two modes chosen by kind. Kind 0 turns a Boolean into a produced
 * state, and every other kind appends newly seen products to a snapshot list and hands the new
 * entries to a callback.
 */
package androidx.compose.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.ProductUiModel
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.WidgetUiModel

class f_2(
    val output: Any?,
    val kind: Int,
    val dependency: Any?,
    val source: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A false input always yields false; a true input yields the result of the
                // state-held predicate applied to the transition's current and target states.
                val booleanValue = if (value as Boolean) {
                    val function = (source as State<(Any?, Any?) -> Boolean>).value
                    val transition = dependency as Transition<*>
                    function.invoke(transition.currentState, transition.targetState)
                } else {
                    false
                }
                (output as ProduceStateScope<Boolean>).value = booleanValue
            }
            else -> {
                val modelsList = value as List<*>
                val models = output as SnapshotStateList<Pair<Int, ProductUiModel>>
                val shownProducts = models.map { pair ->
                    pair.second
                }
                // Already-shown products are dropped by equality. Each remaining one is paired
                // with its index in the widget's product list, which is -1 when it is not there.
                val reducedList = modelsList.filterNot { item ->
                    shownProducts.contains(item as ProductUiModel)
                }.map { item ->
                    val model = item as ProductUiModel
                    Pair((source as WidgetUiModel).products.indexOf(model), model)
                }
                models.addAll(reducedList)
                (dependency as Function1<Any?, *>).invoke(reducedList)
            }
        }
    }
}
