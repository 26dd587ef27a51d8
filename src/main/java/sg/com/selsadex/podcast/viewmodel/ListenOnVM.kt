/*
 * Holds the device picker's state: a phone entry carrying the connected Bluetooth devices, any
 * cast routes, and the selected entry, all sent to the screen as events through one LiveData.
 * Route and Bluetooth receiver work is forwarded to the two use cases. Each Bluetooth change
 * rebuilds the phone entry, posts it, and then re-selects it if the phone was selected.
 */
package sg.com.selsadex.podcast.viewmodel

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import sg.com.selsadex.podcast.callbacks.BluetoothServiceListener
import sg.com.selsadex.podcast.callbacks.CastingDevicesCallback
import sg.com.selsadex.podcast.usecase.BluetoothDevicesUseCase
import sg.com.selsadex.podcast.usecase.CastingDevicesUseCase

class ListenOnVM(
    private val castingDevicesUseCase: CastingDevicesUseCase,
    private val bluetoothDevicesUseCase: BluetoothDevicesUseCase
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<ListenOnDevicesState>()

    /**
     * This is replaced with a new instance on each Bluetooth change, so the selection must be
     * refreshed to keep it equal to the posted row.
     */
    private var phoneDevice: ListenOnDevice = ListenOnDevice(type = DeviceType.Phone)
    var selectedDevice: ListenOnDevice = phoneDevice

    fun observeStateLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<ListenOnDevicesState>) {
        stateLiveData.observe(lifecycleOwner, observer)
    }

    fun setCallbacks(context: Context, castingCallback: CastingDevicesCallback, bluetoothCallback: BluetoothServiceListener) {
        castingDevicesUseCase.setCallbacks(castingCallback)
        bluetoothDevicesUseCase.setCallbacks(context, bluetoothCallback)
    }

    fun setup(context: Context) {
        castingDevicesUseCase.setup(context)
        bluetoothDevicesUseCase.setup()
    }

    fun removeCallbacks() {
        castingDevicesUseCase.removeCallback()
        bluetoothDevicesUseCase.removeCallback()
    }

    fun destroy() {
        castingDevicesUseCase.disconnectRoute()
    }

    /**
     * Puts the phone first and then adds one entry per cast route. A route equal to the use case's
     * selected route becomes the selection, and otherwise the previous selection stays.
     */
    fun fetchDevices() {
        val list = mutableListOf<ListenOnDevice>()

        list.add(phoneDevice)

        castingDevicesUseCase.loadCastingDevices().run {
            val selectedRouteInfo = castingDevicesUseCase.getSelectedDevice()
            this.forEach {
                val device = ListenOnDevice(type = DeviceType.ChromeCast, routeInfo = it)
                list.add(device)

                if (selectedRouteInfo == it) {
                    selectedDevice = device
                }
            }
        }

        // Loaded is posted before UpdateSelection so the rows exist when the selection arrives.
        // Both are set synchronously, which LiveData allows only on the main thread.
        stateLiveData.value = ListenOnDevicesState.Loaded(devices = list)
        stateLiveData.value = ListenOnDevicesState.UpdateSelection(selected = selectedDevice)
    }

    fun loadBluetoothDevices(devices: List<BluetoothDevice>) {
        phoneDevice = ListenOnDevice(type = DeviceType.Phone, bluetoothDevices = devices)
        stateLiveData.value = ListenOnDevicesState.UpdateDevice(device = phoneDevice)
        selectPhoneDevice()
    }

    fun insertBluetoothDevice(device: BluetoothDevice) {
        val devices = phoneDevice.bluetoothDevices.toMutableList()
        devices.add(device)

        phoneDevice = ListenOnDevice(type = DeviceType.Phone, bluetoothDevices = devices)
        stateLiveData.value = ListenOnDevicesState.UpdateDevice(device = phoneDevice)
        selectPhoneDevice()
    }

    fun removeBluetoothDevice(device: BluetoothDevice) {
        val devices = phoneDevice.bluetoothDevices.toMutableList()
        // This drops only the first equal element and does nothing when the device is absent, yet
        // an update is still posted.
        devices.remove(device)

        phoneDevice = ListenOnDevice(type = DeviceType.Phone, bluetoothDevices = devices)
        stateLiveData.value = ListenOnDevicesState.UpdateDevice(device = phoneDevice)
        selectPhoneDevice()
    }

    fun switchDevice(device: ListenOnDevice) {
        // Reselecting the current device does nothing. Moving from one route to another
        // disconnects the old route before connecting the new one.
        if (device != selectedDevice) {
            if (selectedDevice.type == DeviceType.ChromeCast) {
                castingDevicesUseCase.disconnectRoute()
            }

            if (device.type == DeviceType.ChromeCast) {
                // A cast device without route info is still marked selected, but nothing is
                // connected.
                device.routeInfo?.let { castingDevicesUseCase.connectRoute(it) }
            }

            selectedDevice = device
            stateLiveData.value = ListenOnDevicesState.UpdateSelection(selected = device)
        }
    }

    fun selectPhoneDevice() {
        // The entry is refreshed only while the phone is selected, so Bluetooth changes never take
        // the selection away from a cast route.
        if (selectedDevice.type == DeviceType.Phone) {
            selectedDevice = phoneDevice
            stateLiveData.value = ListenOnDevicesState.UpdateSelection(selected = selectedDevice)
        }
    }

    fun registerBluetoothReceiver(context: Context) {
        bluetoothDevicesUseCase.registerBluetoothReceiver(context)
    }

    fun unregisterBluetoothReceiver(context: Context) {
        bluetoothDevicesUseCase.unregisterBluetoothReceiver(context)
    }
}
