/*
 * Returns a key string chosen by key name, optional pub value and environment.
 */
package sg.com.selsadex.commonutil.keys

interface RetrieveKey {

    enum class KeyName {
        PdfDecrypt,Translation,ArZipKey
    }

    enum class Environment {
        Dev,Prod
    }

    fun getKey(keyName: KeyName,pub: String = "",env: Environment): String
}
