/*
 * Callback contract for Bluetooth device changes: per-device add and remove, the full list on
 * connect, and a bare disconnect.
 */
package sg.com.selsadex.podcast.callbacks

import android.bluetooth.BluetoothDevice

interface BluetoothServiceListener {

    fun onDeviceAdded(device: BluetoothDevice)

    fun onDeviceRemoved(device: BluetoothDevice)

    fun onServiceConnected(devices: List<BluetoothDevice>)

    fun onServiceDisconnected()
}
