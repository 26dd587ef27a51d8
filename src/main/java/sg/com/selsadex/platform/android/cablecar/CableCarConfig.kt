package sg.com.selsadex.platform.android.cablecar

/**
 * Settings of a [CableCar]: where and as which app it sends events, and how it fetches segments.
 */
data class CableCarConfig(
    var apiKey: String = "",
    var appName: String = "",
    var hostUrl: String = "",
    var segmentoConfig: SegmentoConfig = SegmentoConfig(),
    var buildType: BuildType = BuildType.RELEASE,
) {
    data class SegmentoConfig(
        val baseUrl: String = "",
        val shouldFetchSegments: Boolean = false,
        val signingKey: String = "",
    )

    enum class BuildType {
        DEBUG, RELEASE
    }
}
