/*
 * Handles the server reply to an upload of instrument reports. When the response has no error and
 * its JSON holds success = true, each sent report is cleared. Type 0 runs this check inside the
 * crash shield tied to ANRHandler: it returns early when the shield flags that class and passes
 * any Throwable to it. Every other type runs the check without the shield.
 */
package app.instrument

import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

/**
 * Clears the sent reports once the server confirms success. Type 0 runs under the ANR crash shield.
 */
class ValidReportsCallback(val validReports: List<InstrumentData>,
                           val dataType: Int) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (dataType) {
            0 -> {
                ANRHandler
                if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) return
                try {
                    try {
                        var error: FacebookRequestError?
                        error = response.error
                        if (error == null) {
                            val jsonObject = response.jsonObject
                            if (jsonObject != null) {
                                // getBoolean throws JSONException when the key is missing or not a
                                // boolean; that exception is swallowed, so the reports stay in
                                // place.
                                if (jsonObject.getBoolean("success")) {
                                    for (data in validReports) {
                                        data.clear()
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
                }
            }
            else -> {
                // Same check as type 0 but without the shield, so exceptions other than
                // JSONException reach the caller.
                var error: FacebookRequestError?
                try {
                    error = response.error
                    if (error == null) {
                        val jsonObject = response.jsonObject
                        if (jsonObject != null) {
                            if (jsonObject.getBoolean("success")) {
                                for (data in validReports) {
                                    data.clear()
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
