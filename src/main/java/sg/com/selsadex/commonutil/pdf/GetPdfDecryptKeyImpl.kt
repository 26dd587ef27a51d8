package sg.com.selsadex.commonutil.pdf

/**
 * The publications' page keys are not in the tree (no file gives a key for any publication or
 * environment), so every key is empty: decrypting with it fails and the reader falls back to the
 * page file as it is.
 */
@Suppress("DEPRECATION")
class GetPdfDecryptKeyImpl : GetPdfDecryptKey {
    override fun getKey(pub: String, env: GetPdfDecryptKey.Environment): String = ""
}
