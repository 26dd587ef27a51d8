/*
 * Declares one suspending call returning a nullable string, named as a base URL.
 */
package sg.com.selsadex.network.interceptors

interface GetCableCarBaseUrlUseCase {
    suspend fun execute(): String?
}
