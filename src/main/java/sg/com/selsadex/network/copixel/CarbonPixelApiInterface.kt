package sg.com.selsadex.network.copixel

import io.reactivex.Single

/**
 * Reports the device's advertising id to the carbon-pixel backend (the splash screen's CarbonPixelUseCaseImpl).
 */
interface CarbonPixelApiInterface {
    fun sendAAID(id: String): Single<Unit>
}
