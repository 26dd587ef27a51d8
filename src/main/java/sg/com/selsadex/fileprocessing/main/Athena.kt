package sg.com.selsadex.fileprocessing.main

import java.io.File
import java.io.FileInputStream
import sg.com.selsadex.fileprocessing.main.crypto.MD5Encryptor
import sg.com.selsadex.fileprocessing.main.decrypto.DecryptNewPdfStrategy
import sg.com.selsadex.fileprocessing.main.decrypto.DecryptOldXmlStrategy
import sg.com.selsadex.fileprocessing.main.zipper.Reader
import sg.com.selsadex.fileprocessing.main.zipper.Zipper

object Athena {

    /**
     * Decrypt a file that contains encrypted PDF content
     */
    fun decryptNewPdf(
        password: String,
        file: File,
    ): Decryptor {
        return Decryptor(DecryptNewPdfStrategy(), FileInputStream(file), password)
    }

    /**
     * Decrypt a file that contains encrypted HTML or XML content
     */
    fun decryptOldXml(
        password: String,
        file: File,
    ): Decryptor {
        return Decryptor(DecryptOldXmlStrategy(), FileInputStream(file), password)
    }

    /**
     * Hash a string value to an MD5 hex value
     */
    fun encryptToMD5(value: String): String {
        return MD5Encryptor().encrypt(value)
    }

    /**
     * Unzip a ZIP file to a specific path
     */
    fun unzip(
        source: String,
        destination: String,
    ) {
        Zipper(Reader()).unzip(source, destination)
    }
}
