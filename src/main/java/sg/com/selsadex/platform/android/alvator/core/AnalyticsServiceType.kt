package sg.com.selsadex.platform.android.alvator.core

/**
 * The analytics services that Alvator dispatches events to.
 */
enum class AnalyticsServiceType {
    GoogleAnalytics,
    Comscore,
    Gfk,
    Lotame,
    Neuron,
    Welredor,
}
