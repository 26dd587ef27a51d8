/*
 * Maps the login wire models into the login model package, giving each scalar or list field a
 * non-null default: "" for strings, 0 for numbers, false for showConsent and empty lists. The
 * top-level response converts data only when it is present. LoginData converts each service entry
 * through the Services overload.
 */
package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.FromJson
import sg.com.selsadex.network.model.login.internal.LoginData
import sg.com.selsadex.network.model.login.internal.LoginResponse
import sg.com.selsadex.network.model.login.internal.Services

class LoginResponseAdapter {
    /**
     * data is the one field left null when absent, so callers must check it before reading token
     * or other login values.
     */
    @FromJson
    fun fromJson(json: LoginResponse): sg.com.selsadex.network.model.login.LoginResponse = sg.com.selsadex.network.model.login.LoginResponse(
        code = json.code ?: 0,
        data = json.data?.let { fromJson(it) },
        message = json.message ?: "",
        resultCode = json.resultCode ?: ""
    )

    /**
     * pushSegments and connectedSessions are copied as they are, with no per-element conversion,
     * while services are mapped one by one.
     */
    @FromJson
    fun fromJson(json: LoginData): sg.com.selsadex.network.model.login.LoginData = sg.com.selsadex.network.model.login.LoginData(
        token = json.token ?: "",
        aoVisitorId = json.aoVisitorId ?: "",
        userType = json.userType ?: "",
        pushSegments = json.pushSegments ?: emptyList(),
        mySphId = json.mySphId ?: "",
        emailAddress = json.emailAddress ?: "",
        contactKey = json.contactKey ?: "",
        services = json.services?.map { fromJson(it) } ?: emptyList(),
        serviceflags = json.serviceflags ?: "",
        visitorCategory = json.visitorCategory ?: "",
        mySPHRefreshToken = json.mySPHRefreshToken ?: "",
        username = json.username ?: "",
        providerType = json.providerType ?: "",
        sessionId = json.sessionId ?: "",
        showConsent = json.showConsent ?: false,
        linkedUserId = json.linkedUserId ?: "",
        subscriberType = json.subscriberType ?: 0,
        connectedSessions = json.connectedSessions ?: emptyList()
    )

    /**
     * A missing status becomes 0 and missing strings become "".
     */
    @FromJson
    fun fromJson(json: Services): sg.com.selsadex.network.model.login.Services = sg.com.selsadex.network.model.login.Services(
        status = json.status ?: 0,
        resultCode = json.resultCode ?: "",
        message = json.message ?: "",
        aoVisitorId = json.aoVisitorId ?: "",
        serviceCode = json.serviceCode ?: ""
    )
}
