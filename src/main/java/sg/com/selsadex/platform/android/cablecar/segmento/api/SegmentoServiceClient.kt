/*
 * Builds a SegmentoService for one base URL, signing key and user, throwing checked crypto
 * exceptions when the key or algorithm fails.
 */
package sg.com.selsadex.platform.android.cablecar.segmento.api

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

internal interface SegmentoServiceClient {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun createSegmentoService(
        baseUrl: String,
        signingKey: String,
        userId: String,
        isDebugBuild: Boolean,
    ): SegmentoService
}
