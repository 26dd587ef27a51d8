/*
 * Moshi-serialized holder of seven device and app strings, each defaulting to empty so absent JSON
 * keys are accepted.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDeviceData(
    val appName: String = "",
    val appVersion: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val mobilePackage: String = "",
    val osName: String = "",
    val osVersion: String = ""
)
