package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view

/**
 * The connected devices screen: the devices signed in to the reader's account and what a load or
 * a sign-out of one of them gave.
 */
interface ConnectedDevicesView {

    /** One signed-in device; [sessionId] is the web-login session that signs it out. */
    data class DeviceData(
        val name: String = "",
        val deviceId: String,
        val type: DeviceType,
        val sessionId: String = "",
    )

    /** This device, or one of the others. */
    enum class DeviceType { CURRENT, OTHERS }

    sealed class State {
        /** A load or a sign-out is under way. */
        object Loading : State()
        data class Success(val devices: List<DeviceData>) : State()
        data class Failed(val message: String) : State()
        data class DeviceLogoutSuccess(val message: String) : State()
        data class DeviceLogoutFailed(val message: String) : State()
    }
}
