package sg.com.selsadex.dalvovik.domains

import android.util.Xml
import java.io.File
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import sg.com.selsadex.fileprocessing.main.Athena

/**
 * The pull parser that the XML parsers read this path's file with, namespaces off.
 */
val String.fileReaderSaxParser: XmlPullParser
    get() = File(this).readBytes().inputStream().toPullParser()

/**
 * The same for an encrypted file: it is decrypted with the password into memory first.
 */
fun String.fileReaderSaxParser(password: String): XmlPullParser =
    Athena.decryptOldXml(password, File(this)).run().inputStream().toPullParser()

private fun InputStream.toPullParser(): XmlPullParser = Xml.newPullParser().apply {
    setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    setInput(this@toPullParser, null)
}
