/*
 * Deprecated interface that returns a key string for a pub value and a Dev or Prod environment.
 */
package sg.com.selsadex.commonutil.pdf

@Deprecated("Use RetrieveKey")
interface GetPdfDecryptKey {
    enum class Environment {
        Dev,
        Prod,
    }

    fun getKey(pub: String, env: Environment): String
}
