package auth.oidc

import com.facebook.internal.security.OidcSecurityUtil
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Asynchronously requests a matching key from the Authorization server for the passed in kid.
 *
 * @param openIdKeyUrl the OIDC provider url
 * @param result the reference to contain the String result
 * @param kid the Key ID
 * @param lock the ReentrantLock for thread synchronization
 * @param condition the Condition for thread synchronization
 */
class OidcKeyFetcher(val openIdKeyUrl: URL, val result: Ref.ObjectRef<String>, val kid: String, val lock: ReentrantLock, val condition: Condition) :
    Runnable {
    /**
     * On any failure the result is left unchanged. The waiting thread is still signalled from
     * finally, so it wakes even when the fetch or the parse throws.
     */
    override fun run() {
        val conn = URLConnectionInstrumentation.openConnection(openIdKeyUrl.openConnection()) as HttpURLConnection
        try {
            val response =
                BufferedReader(
                    InputStreamReader(conn.inputStream, Charsets.UTF_8),
                    8192
                ).readText()
            conn.inputStream.close()
            val keyJson = JSONObject(response)
            // optString yields an empty string, not null, when the kid is absent, so a missing key
            // shows up as empty.
            result.element = keyJson.optString(kid)
        } catch (ex: Exception) {
            // Exception messages may be null, hence the fallback text.
            LogInstrumentation.d(OidcSecurityUtil::class.java.name, ex.message ?: "Error getting public key")
        } finally {
            conn.disconnect()
            // Condition.signal must be called while holding its lock, or it throws
            // IllegalMonitorStateException.
            lock.withLock {
                condition.signal()// The fetch is finished, wake the waiting thread
            }
        }
    }
}
