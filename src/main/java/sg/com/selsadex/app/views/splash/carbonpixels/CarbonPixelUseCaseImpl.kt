/*
 * Picks an identifier for the device and passes it to saveAAID, which stores it in shared
 * preferences and uploads it through the shared observer when it changes. execute prefers the
 * advertising id from Google Play services and falls back to Utils.getDeviceId when the services
 * are absent or ad tracking is limited. Any exception is recorded to Crashlytics instead of being
 * thrown.
 */
package sg.com.selsadex.app.views.splash.carbonpixels

import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.set
import sg.com.selsadex.network.copixel.CarbonPixelApiInterface

class CarbonPixelUseCaseImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val carbonPixelApiInterface: CarbonPixelApiInterface,
    private val observer: CarbonPixelRequestObserver,
) : CarbonPixelUseCase {

    override fun getAAID(): String {
        return sharedPreferences.getString("carbon_pixel_aaid_key", "") as String
    }

    // Only a new, non-empty id is stored and sent
    override fun saveAAID(id: String) {
        if (id.isNotEmpty() && id != getAAID()) {
            // The id is stored before the request starts, so a repeat call with the same id while
            // the upload runs is skipped.
            sharedPreferences["carbon_pixel_aaid_key"] = id
            carbonPixelApiInterface.sendAAID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    override suspend fun execute() {
        try {
            if (Utils.isGooglePlayServicesAvailable()) {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                if (adInfo.isLimitAdTrackingEnabled) {
                    saveAAID(Utils.getDeviceId())
                } else {
                    // If the advertising id is null, nothing is stored or sent.
                    adInfo.id?.let { saveAAID(it) }
                }
            } else {
                saveAAID(Utils.getDeviceId())
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
