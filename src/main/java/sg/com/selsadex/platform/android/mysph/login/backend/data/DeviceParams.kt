/*
 * Gathers device and operating-system identifiers into an immutable object made only through its
 * nested builder, whose chained setters each return the same builder before build.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

class DeviceParams private constructor(val deviceCode: String, val deviceId: String, val deviceName: String, val osName: String, val osVersion: String) {
    /**
     * Any field never set reaches build as an empty string.
     */
    data class Builder(
        private var deviceCode: String = "",
        private var deviceId: String = "",
        private var deviceName: String = "",
        private var osName: String = "",
        private var osVersion: String = ""
    ) {
        fun setDeviceCode(deviceCode: String) = apply { this.deviceCode = deviceCode }
        fun setDeviceId(deviceId: String) = apply { this.deviceId = deviceId }
        fun setDeviceName(deviceName: String) = apply { this.deviceName = deviceName }
        fun setOsName(osName: String) = apply { this.osName = osName }
        fun setOsVersion(osVersion: String) = apply { this.osVersion = osVersion }

        /**
         * Each call copies the builder's current values into a new DeviceParams, so the builder
         * stays reusable.
         */
        fun build() = DeviceParams(deviceCode, deviceId, deviceName, osName, osVersion)
    }
}
