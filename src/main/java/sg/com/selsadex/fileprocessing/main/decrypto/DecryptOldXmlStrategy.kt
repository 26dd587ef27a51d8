package sg.com.selsadex.fileprocessing.main.decrypto

import java.io.InputStream
import sg.com.selsadex.fileprocessing.main.crypto.MD5Encryptor

/**
 * Old HTML or XML content is encrypted like the new PDFs, with the MD5 hex of the password (the issue date) as key.
 */
class DecryptOldXmlStrategy : DecryptStrategy {
    @Throws(Exception::class)
    override fun execute(inputStream: InputStream, password: String): ByteArray =
        DecryptNewPdfStrategy().execute(inputStream, MD5Encryptor().encrypt(password))
}
