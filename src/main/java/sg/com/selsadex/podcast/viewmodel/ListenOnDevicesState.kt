/*
 * Events posted to the device list: loading, a full device list, a changed selection, or one
 * replaced device.
 */
package sg.com.selsadex.podcast.viewmodel

sealed class ListenOnDevicesState {
    object Loading : ListenOnDevicesState()
    class Loaded(val devices: List<ListenOnDevice>) : ListenOnDevicesState()
    class UpdateSelection(val selected: ListenOnDevice) : ListenOnDevicesState()
    class UpdateDevice(val device: ListenOnDevice) : ListenOnDevicesState()
}
