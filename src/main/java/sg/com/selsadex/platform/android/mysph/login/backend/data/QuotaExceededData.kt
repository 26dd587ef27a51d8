/*
 * Gathers connected sessions, the login token pair, optional mailing and order data, and analytics
 * data into one immutable value. The companion factory builds it from a LoginData plus lists
 * supplied by the caller.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

data class QuotaExceededData(
    val connectedSessions: List<ConnectedSession> = emptyList(),
    val jwtToken: String = "",
    val refreshToken: String = "",
    val mailingData: MailingData? = MailingData(),
    val analyticsData: AnalyticsData = AnalyticsData(),
    val orderIds: List<String>? = null
) {
    companion object {
        fun make(
            loginData: LoginData,
            connectedSessions: List<ConnectedSession>,
            mailingData: MailingData?,
            orderIds: List<String>?
        ): QuotaExceededData {
            return QuotaExceededData(
                connectedSessions = connectedSessions,
                jwtToken = loginData.token,
                refreshToken = loginData.mySPHRefreshToken,
                mailingData = mailingData,
                analyticsData = AnalyticsData(loginData.aoVisitorId, loginData.serviceflags),
                orderIds = orderIds
            )
        }
    }
}
