/*
 * Resolves an identifier and reports it only when it changes: execute picks the Google advertising
 * ID, or a device id when Play Services are missing or ad tracking is limited, and saveAAID stores
 * it and sends it, with the shared observer handling the result. Exceptions during resolution are
 * recorded in Crashlytics, not thrown.
 */
package sg.com.selsadex.appbt.views.splash.carbonpixels

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.set
import sg.com.selsadex.network.copixel.CarbonPixelApiInterface

class CarbonPixelUseCaseImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val carbonPixelApiInterface: CarbonPixelApiInterface,
    private val observer: CarbonPixelRequestObserver
) : CarbonPixelUseCase {
    override suspend fun execute() {
        try {
            if (!Utils.isGooglePlayServicesAvailable()) {
                saveAAID(Utils.getDeviceId())
            } else {
                // getAdvertisingIdInfo blocks and throws on the main thread, so execute must run
                // off it.
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)

                if (info.isLimitAdTrackingEnabled) {
                    saveAAID(Utils.getDeviceId())
                } else {
                    info.id?.let { saveAAID(it) }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun getAAID(): String =
        sharedPreferences.getString("carbon_pixel_aaid_key", "") as String

    override fun saveAAID(id: String) {
        // Skips empty ids and the id already stored; the new value is written before sending so
        // the observer's error path can blank it and let a later run retry.
        if (id.isNotEmpty() && id != getAAID()) {
            sharedPreferences["carbon_pixel_aaid_key"] = id

            carbonPixelApiInterface.sendAAID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

}
