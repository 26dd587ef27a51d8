/*
 * Function object whose argument is read according to kind: a LazyListScope gets one
 * OtherDeviceItem row per device, an index passes that one device to onClick, and otherwise the
 * argument is ignored and every device's title is passed. The two-argument constructor picks kind
 * 0, which ShowOtherDevicesContent uses.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteData

class OtherDevicesListLambda(
    private val devices: List<Any>,
    private val kind: Int,
    private val onClick: (data: Any) -> Unit,
) : (Any?) -> Unit {

    constructor(devices: List<Any>, onClick: (data: Any) -> Unit) : this(devices, 0, onClick)

    // kind 0 fills a LazyColumn, kind 1 passes the item at an index, any other kind passes all titles
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> with(value as LazyListScope) {
                items(devices) { device -> OtherDeviceItem(device, onClick) }
            }

            // An index outside devices throws.
            1 -> onClick(devices[value as Int])

            else -> onClick(devices.map { (it as SearchAutoCompleteData).title })
        }
    }
}
