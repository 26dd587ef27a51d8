/*
 * Builds the request body that asks a backend to verify a purchase. The companion's create merges
 * caller-supplied identifiers, fields of a Purchase, and app and device details read through
 * DeviceAndroidBuild into one BaasVerifyPurchaseRequest. Because create never sets username or
 * token, they always keep their defaults there.
 */
package sg.com.selsadex.platform.android.iap.api.baas

import android.content.Context
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.commonutil.androidbuild.DeviceAndroidBuild
import sg.com.selsadex.platform.android.commonutil.androidbuild.DeviceAndroidBuildImpl
import sg.com.selsadex.platform.android.iap.core.Purchase

@Serializable
@Keep
data class BaasVerifyPurchaseRequest(
    val deviceId: String,
    val packageName: String,
    val purchaseToken: String,
    val serviceCode: String,
    val subscriptionId: String,
    val appName: String,
    val appVersion: String,
    val deviceCode: String,
    val deviceName: String,
    val osName: String,
    val osVersion: String,
    val username: String = "Google Play subscriber",
    val token: String = ""
) {
    companion object {
        /**
         * Any DeviceAndroidBuild can replace the default implementation. The purchase's productId
         * is sent as subscriptionId.
         */
        fun create(
            context: Context,
            creationParameters: CreationParameters,
            deviceAndroidBuild: DeviceAndroidBuild = DeviceAndroidBuildImpl()
        ): BaasVerifyPurchaseRequest {
            return BaasVerifyPurchaseRequest(
                deviceId = creationParameters.deviceId,
                packageName = creationParameters.purchase.packageName,
                purchaseToken = creationParameters.purchase.purchaseToken,
                serviceCode = creationParameters.serviceCode,
                subscriptionId = creationParameters.purchase.productId,
                appName = creationParameters.appName,
                appVersion = deviceAndroidBuild.appVersionName(context),
                deviceCode = deviceAndroidBuild.deviceType(context),
                deviceName = deviceAndroidBuild.deviceName(),
                osName = deviceAndroidBuild.deviceOsName(),
                osVersion = deviceAndroidBuild.deviceOsVersion()
            )
        }

        /**
         * Holds the values create cannot read from the device. Its purchase supplies packageName,
         * purchaseToken and productId.
         */
        data class CreationParameters(
            val deviceId: String,
            val serviceCode: String,
            val appName: String,
            val purchase: Purchase
        )
    }
}
