/*
 * An IllegalStateException that also records which ad tracking service it concerns, alongside the
 * given message.
 */
package sg.com.selsadex.platform.android.commonutil.uniqueidgen

class AdTrackingLimitedException(
    val adTrackingService: AdTrackingService,
    message: String
) : IllegalStateException(message) {
    enum class AdTrackingService {
        GOOGLE_PLAY_SERVICES, HUAWEI_MOBILE_SERVICES
    }
}
