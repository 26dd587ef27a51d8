/*
 * Reads an Atom-style feed file and keeps the links of entries that changed after a given time.
 * The constructor turns the optional lastUpdated text into lastUpdatedDate. parse opens the file,
 * and readLinks walks each entry, collecting its link href and its updated text. An entry is kept
 * only when that time is later than lastUpdatedDate; unrelated elements are passed over by skip.
 * Parse failures are logged, not thrown, so links keeps whatever it held before.
 */
package com.valtalia.enews.model

import android.net.Uri
import android.util.Xml
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Instrumented
class EventFeed(val lastUpdated: String?) {
    var links: List<Uri> = ArrayList()
        private set
    /**
     * Pattern for each entry's updated text: an ISO 8601 date and time with an offset zone (X).
     */
    var dateFormatter = SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssX")
    var lastUpdatedDate: Date? = null

    init {
        // lastUpdated is given as an RFC 822 date in GMT
        if (lastUpdated != null) {
            // A fixed US locale lets English day and month names parse whatever the device locale
            // is.
            val rfc822Format: DateFormat = SimpleDateFormat(
                "EEE, d MMM yyyy HH:mm:ss ZZZ", Locale("en", "US", "POSIX")
            )
            rfc822Format.timeZone = TimeZone.getTimeZone("GMT")
            // When lastUpdated is null this stays null, and readLinks then keeps every entry that
            // has both a link and an updated time.
            lastUpdatedDate = rfc822Format.parse(lastUpdated)
        }
    }

    /**
     * Expects the parser on the feed start tag and returns once it reaches the feed end tag; both
     * loops react only to start tags, so text and whitespace events are passed over.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readLinks(parser: XmlPullParser): ArrayList<Uri> {
        val links = ArrayList<Uri>()
        parser.require(XmlPullParser.START_TAG, null, "feed")

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            if (parser.name == "entry") {
                // read an entry
                parser.require(XmlPullParser.START_TAG, null, "entry")
                var link: String? = null
                var lastUpdated: String? = null

                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }

                    val name = parser.name
                    if (name == "link") {
                        parser.require(XmlPullParser.START_TAG, null, "link")
                        val tag = parser.name
                        val rel = parser.getAttributeValue(null, "rel")
                        // Each link element overwrites link: an alternate one gives its href and
                        // any other gives an empty string, so the last link in the entry decides
                        // the value.
                        link = if (tag == "link" && rel == "alternate") {
                            val href = parser.getAttributeValue(null, "href")
                            // nextTag must land on the link end tag, so the element has to be
                            // empty; non-whitespace text inside it makes the parser throw.
                            parser.nextTag()
                            href
                        } else {
                            parser.nextTag()
                            ""
                        }
                        parser.require(XmlPullParser.END_TAG, null, "link")
                    } else if (name == "updated") {
                        parser.require(XmlPullParser.START_TAG, null, "updated")
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // which the next require checks.
                        lastUpdated = if ("updated" == parser.name) {
                            parser.nextText()
                        } else {
                            ""
                        }
                        parser.require(XmlPullParser.END_TAG, null, "updated")
                    } else {
                        skip(parser)
                    }
                }

                LogInstrumentation.d(TAG, "change event link:$link")

                val entry = Entry(link, lastUpdated)

                // Only entries with a link updated after lastUpdatedDate, when it is set, are collected.
                if ((entry.updated != null) && (entry.link != null) &&
                    (lastUpdatedDate == null || dateFormatter.parse(entry.updated).after(lastUpdatedDate))) {
                    links.add(Uri.parse(entry.link))
                }
            } else {
                skip(parser)
            }
        }

        return links
    }

    fun parse(eventFileData: File?) {
        LogInstrumentation.d(TAG, "parse event xml")

        var inputStream: InputStream? = null
        try {
            // eventFileData must not be null; only XML and IO failures are caught below.
            inputStream = FileInputStream(eventFileData!!)
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputStream, null)
            parser.nextTag()
            links = readLinks(parser)
        } catch (e: XmlPullParserException) {
            LogInstrumentation.e(TAG, "failed to parse event file", e)
        } catch (e: IOException) {
            LogInstrumentation.e(TAG, "failed to parse event file", e)
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    LogInstrumentation.e(TAG, "failed to close inputStream", e)
                }
            }
        }
    }

    data class Entry(val link: String?, val updated: String?)

    companion object {
        private val TAG: String = EventFeed::class.java.getName()

        @Throws(XmlPullParserException::class, IOException::class)
        private fun skip(parser: XmlPullParser) {
            check(parser.eventType == XmlPullParser.START_TAG)
            // Counts nesting from the current start tag: for <a><b/></a>, b's start raises depth
            // to 2, its end lowers it to 1, and a's end reaches 0, leaving the parser on a's end
            // tag.
            var depth = 1
            while (depth != 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.START_TAG -> depth++
                }
            }
        }
    }
}
