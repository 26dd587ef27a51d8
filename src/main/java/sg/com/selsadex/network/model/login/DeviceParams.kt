/*
 * Immutable set of device descriptors, created only through the nested Builder because the
 * constructor is private. Callers chain setters that each return the same Builder, then call build
 * to copy the current values. Any field that is never set stays an empty string.
 */
package sg.com.selsadex.network.model.login

class DeviceParams private constructor(
    val deviceCode: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val osName: String = "",
    val osVersion: String = "",
) {
    data class Builder(
        private var deviceCode: String = "",
        private var deviceId: String = "",
        private var deviceName: String = "",
        private var osName: String = "",
        private var osVersion: String = "",
    ) {
        fun setDeviceCode(deviceCode: String) = apply { this.deviceCode = deviceCode }

        fun setDeviceId(deviceId: String) = apply { this.deviceId = deviceId }

        fun setDeviceName(deviceName: String) = apply { this.deviceName = deviceName }

        fun setOsName(osName: String) = apply { this.osName = osName }

        fun setOsVersion(osVersion: String) = apply { this.osVersion = osVersion }

        /**
         * build can be called more than once, and later setter calls do not change instances that
         * were already built.
         */
        fun build() = DeviceParams(
            deviceCode = deviceCode,
            deviceId = deviceId,
            deviceName = deviceName,
            osName = osName,
            osVersion = osVersion,
        )
    }
}
