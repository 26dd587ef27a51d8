/*
 * Holds an endpoint, empty by default, and a key-to-certificate map filled by chained
 * addSslCertificate calls.
 */
package sg.com.selsadex.loginmodule.external.data

class NetworkConfig(val endPoint: String = "") {
    private var mapSslCertificate = HashMap<String, String>()

    /**
     * apply returns this, so calls chain, and a repeated key replaces the earlier certificate.
     */
    fun addSslCertificate(key: String, certificate: String) = apply {
        this.mapSslCertificate[key] = certificate
    }

    /**
     * Returns the backing map itself as a read-only type, so later additions show through it.
     */
    fun getSslCertificates(): Map<String, String> {
        return mapSslCertificate
    }
}
