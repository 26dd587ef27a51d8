package sg.com.selsadex.app.views.bnavigation.account.connecteddevices

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view.ConnectedDevicesView

/**
 * The connected devices screen's state: subclasses fetch the device list and sign devices out
 * (through the login manager or the web login), and post each answer to [liveData].
 */
abstract class BaseConnectedDevicesViewModel : ViewModel() {
    val liveData = MutableLiveData<ConnectedDevicesView.State>()

    private val _connectedDeviceList = MutableStateFlow<List<ConnectedDevicesView.DeviceData>>(emptyList())

    /** The devices of the last list that loaded. */
    val connectedDeviceList: StateFlow<List<ConnectedDevicesView.DeviceData>> = _connectedDeviceList

    private val listObserver = Observer<ConnectedDevicesView.State> { state ->
        if (state is ConnectedDevicesView.State.Success) _connectedDeviceList.value = state.devices
    }

    /** What the screen's back button does. */
    var backClickListener: () -> Unit = {}
        private set

    init {
        liveData.observeForever(listObserver)
    }

    /** Starts a load of the device list. */
    open fun load() {
        liveData.value = ConnectedDevicesView.State.Loading
    }

    /** Starts signing [device] out. */
    open fun kickDevice(device: ConnectedDevicesView.DeviceData) {
        liveData.value = ConnectedDevicesView.State.Loading
    }

    fun disconnectDevice(device: ConnectedDevicesView.DeviceData) = kickDevice(device)

    fun observeConnectedDeviceState(owner: LifecycleOwner, observer: Observer<ConnectedDevicesView.State>) {
        liveData.observe(owner, observer)
    }

    fun setBackClickListener(listener: () -> Unit) {
        backClickListener = listener
    }

    override fun onCleared() {
        liveData.removeObserver(listObserver)
        super.onCleared()
    }
}
