/*
 * Six quota-exceeded screen events. Four are singletons that carry no data, Continue carries a
 * selection string, and Confirmation adds a yes/no flag.
 */
package sg.com.selsadex.analytics.main

sealed class QuotaExceededAnalyticsActions{
    object DeviceLimitScreen: QuotaExceededAnalyticsActions()
    object Cancel: QuotaExceededAnalyticsActions()
    object CustomerService: QuotaExceededAnalyticsActions()
    object LoggedOutMessage: QuotaExceededAnalyticsActions()
    class Continue( val selections: String): QuotaExceededAnalyticsActions()
    class Confirmation(val flag: Boolean, val selections: String): QuotaExceededAnalyticsActions()
}
