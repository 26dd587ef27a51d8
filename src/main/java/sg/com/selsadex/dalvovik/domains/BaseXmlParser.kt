/*
 * Helpers for pull-parsing XML with XmlPullParser: reading a named element's children through a
 * callback, reading an element's text as a string or a float, and skipping unwanted subtrees.
 * Subclasses supply the namespace that require checks against; a null namespace is not checked.
 */
package sg.com.selsadex.dalvovik.domains

import org.xmlpull.v1.XmlPullParser

abstract class BaseXmlParser {

    abstract val namespace: String?

    fun <T> readTag(
        parser: XmlPullParser,
        tag: String,
        data: T,
        func: (XmlPullParser, T) -> Unit
    ): T {
        /**
         * If the current tag is not the wanted one, its whole subtree is skipped and data comes
         * back untouched. Otherwise func runs once for each child start tag until the element's
         * end tag. func must leave the parser on that child's end tag; if it stops earlier, a
         * nested end tag ends the loop too soon.
         */
        return if (parser.name != tag) {
            skip(parser)
            data
        } else {
            parser.require(XmlPullParser.START_TAG, namespace, tag)
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                func(parser, data)
            }
            data
        }
    }

    /**
     * Returns an empty string when the next event is not TEXT. Otherwise it moves on to the
     * following tag, which for a simple text element is its end tag.
     */
    fun readText(parser: XmlPullParser): String {
        var result = ""
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    fun getStringFromXmlElement(parser: XmlPullParser, tagName: String): String {
        parser.require(XmlPullParser.START_TAG, namespace, tagName)
        val name = readText(parser)
        parser.require(XmlPullParser.END_TAG, namespace, tagName)
        return name
    }

    fun getFloatFromXmlElement(parser: XmlPullParser, tagName: String): Float {
        val line = getStringFromXmlElement(parser, tagName)
        // Blank text gives 0f. Any other non-numeric text throws NumberFormatException.
        return if (line.isBlank()) 0f else line.toFloat()
    }

    fun skip(parser: XmlPullParser) {
        check(parser.eventType == XmlPullParser.START_TAG)
        // Counts nesting from the current start tag. For example, <a><b/></a> goes 1→2→1→0 and
        // stops on a's end tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
