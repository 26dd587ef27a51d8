package sg.com.selsadex.network.util

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Where the program's servers are. The system property `server.url` (e.g. http://127.0.0.1:8080/, where the README
 * starts the stand-in server) takes the place of the scheme, host and port of each server URL that the code builds
 * its clients from; the path stays. Unset, the code's own URLs stand.
 */
object ServerSetting {
    const val PROPERTY = "server.url"

    @JvmStatic
    fun pointAt(url: String): String {
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return url
        val given = url.toHttpUrlOrNull() ?: return url
        return given.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }
}
