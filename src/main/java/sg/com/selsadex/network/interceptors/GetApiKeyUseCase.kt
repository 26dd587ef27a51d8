/*
 * Declares one suspending call returning a nullable string, named as an API key.
 */
package sg.com.selsadex.network.interceptors

interface GetApiKeyUseCase {
    suspend fun execute(): String?
}
