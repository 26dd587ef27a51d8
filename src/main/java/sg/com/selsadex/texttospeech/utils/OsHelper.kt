/*
 * Detects an EMUI build by reading the ro.build.version.emui system property through a getprop
 * subprocess. The answer is cached in emuiState, so within one app process the subprocess runs at
 * most once.
 */
package sg.com.selsadex.texttospeech.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object OsHelper {
    const val KEY_VERSION_EMUI = "ro.build.version.emui"
    private var emuiState: String? = null

    fun getProp(name: String): String? {
        var browserReader: BufferedReader? = null
        return try {
            browserReader =
                BufferedReader(
                    InputStreamReader(Runtime.getRuntime().exec("getprop $name").inputStream),
                    1024
                )
            // Only the first output line is read, and an IO failure yields null.
            browserReader.readLine()
        } catch (e: IOException) {
            null
        } finally {
            browserReader?.close()
        }
    }

    fun isHuaweiDevice(): Boolean {
        if ("EMUI" == emuiState) {
            return true
        } else if (null == emuiState) {
            var emuiProp = getProp(KEY_VERSION_EMUI)
            if (emuiProp != null && emuiProp.isNotEmpty()) {
                emuiState = "EMUI"
                return true
            } else {
                // A null or empty property is cached as not matching, so later calls return false
                // without rerunning getprop.
                emuiState = "OTHER"
            }
        }
        return false
    }
}
