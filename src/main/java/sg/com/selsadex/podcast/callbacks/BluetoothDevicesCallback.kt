/*
 * Relays Bluetooth service events to a ListenOnVM, turning per-device add and remove events into
 * insert and remove calls on it.
 */
package sg.com.selsadex.podcast.callbacks

import android.bluetooth.BluetoothDevice
import sg.com.selsadex.podcast.viewmodel.ListenOnVM

class BluetoothDevicesCallback(listenOnVM: ListenOnVM) : BluetoothServiceListener {
    private val viewModel = listenOnVM

    override fun onDeviceAdded(device: BluetoothDevice) {
        viewModel.insertBluetoothDevice(device)
    }

    override fun onDeviceRemoved(device: BluetoothDevice) {
        viewModel.removeBluetoothDevice(device)
    }

    override fun onServiceConnected(devices: List<BluetoothDevice>) {
        viewModel.loadBluetoothDevices(devices)
    }

    /**
     * A disconnect is reported as an empty device list, through the same load call used on
     * connect.
     */
    override fun onServiceDisconnected() {
        viewModel.loadBluetoothDevices(emptyList())
    }
}
