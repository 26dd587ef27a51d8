/*
 * One output choice, and equality compares its type, route and Bluetooth list, which the rows rely
 * on for selection.
 */
package sg.com.selsadex.podcast.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.mediarouter.media.MediaRouter

data class ListenOnDevice(
    val type: DeviceType = DeviceType.Phone,
    val routeInfo: MediaRouter.RouteInfo? = null,
    val bluetoothDevices: List<BluetoothDevice> = emptyList()
)
