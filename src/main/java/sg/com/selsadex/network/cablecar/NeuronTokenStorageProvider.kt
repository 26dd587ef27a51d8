/*
 * Read and write access to a single stored token string.
 */
package sg.com.selsadex.network.cablecar

interface NeuronTokenStorageProvider {
    fun get(): String

    fun set(token: String)
}
