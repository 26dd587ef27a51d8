/*
 * Parses an interactive-hotspot XML file into InteractiveData items, each holding its spot
 * geometry and content plus lists of links and popups. One pull-parser pass keeps three pieces of
 * state: the current item, a pending link and a pending popup. Pending objects are flushed into
 * the item when a new spotType or popups tag starts and when the item's end tag arrives; the item
 * is then appended to the result. Parsing runs inside the Single's map, so it happens on
 * subscription.
 */
package sg.com.selsadex.dalvovik.domains

import io.reactivex.Single
import org.xmlpull.v1.XmlPullParser
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.models.InteractiveLink
import sg.com.selsadex.dalvovik.models.InteractivePopup

class InteractiveXmlParser : BaseXmlParser() {

    override val namespace: String? = null

    private val spotType = "spotType"
    private val spotCoordX = "spotCoordX"
    private val spotCoordY = "spotCoordY"
    private val spotWidth = "spotWidth"
    private val spotHeight = "spotHeight"
    private val spotContent = "spotContent"
    private val pageName = "pageName"
    private val popups = "popups"
    private val popupContent = "popupContent"
    private val popupCoordX = "popupCoordX"
    private val popupCoordY = "popupCoordY"
    private val popupWidth = "popupWidth"
    private val popupHeight = "popupHeight"

    fun parse(filePath: String): Single<List<InteractiveData>> {
        return Single.just(filePath)
            .map {
                val dataList = mutableListOf<InteractiveData>()
                // Unlike ClassifiedXmlParser, this parser is obtained through a property and takes
                // no password.
                val parser = filePath.fileReaderSaxParser
                var eventType = parser.eventType
                // A null link or popup means nothing is pending. The item starts as a placeholder
                // that the first item tag replaces.
                var link: InteractiveLink? = null
                var item = InteractiveData()
                var popup: InteractivePopup? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    var name: String? = null
                    when (eventType) {
                        XmlPullParser.START_DOCUMENT -> {
                            // parser ~ start document
                        }
                        XmlPullParser.START_TAG -> {
                            name = parser.name
                            // A new item does not reset link or popup; the previous item's end tag
                            // has already cleared them.
                            if (name?.equals("item", ignoreCase = true) == true) {
                                item = InteractiveData()
                            } else {
                                when {
                                    // A spotType closes the pending link and makes a fresh one
                                    // pending. For an item with spots A then B, A's link is added
                                    // when B starts and B's link at the item's end, giving two
                                    // links, while objectType holds B's type.
                                    name == spotType -> {
                                        if (link != null) {
                                            item.listLink.add(link!!)
                                        }
                                        // nextText leaves the parser on spotType's end tag, and
                                        // the loop's next() moves past it.
                                        item.objectType = InteractiveData.Type.toType(parser.nextText())
                                        link = InteractiveLink()
                                    }
                                    // Geometry and content are single fields on the item, so a
                                    // later spot's values overwrite an earlier one's. toFloat
                                    // throws on blank or non-numeric text, which fails the Single.
                                    name == spotCoordX -> item.x = parser.nextText().toFloat()
                                    name == spotCoordY -> item.y = parser.nextText().toFloat()
                                    name == spotWidth -> item.width = parser.nextText().toFloat()
                                    name == spotHeight -> item.height = parser.nextText().toFloat()
                                    name == spotContent -> item.content = parser.nextText()
                                    name == pageName -> item.pdfFileName = parser.nextText()
                                    // A popups tag adds any pending link and clears it, adds the
                                    // previous popup, and starts a new popup.
                                    name == popups -> {
                                        if (link != null) {
                                            item.listLink.add(link!!)
                                            link = null
                                        }
                                        if (popup != null) {
                                            item.listPopUp += popup!!
                                        }
                                        popup = InteractivePopup()
                                    }
                                    // Popup fields must follow a popups tag in the document. If
                                    // none has been seen, popup is null, !! throws, and the Single
                                    // fails.
                                    name == popupCoordX -> popup!!.x = parser.nextText().toFloat()
                                    name == popupCoordY -> popup!!.y = parser.nextText().toFloat()
                                    name == popupWidth -> popup!!.width = parser.nextText().toFloat()
                                    name == popupHeight -> popup!!.height = parser.nextText().toFloat()
                                    name == popupContent -> popup!!.content = parser.nextText()
                                }
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            name = parser.name
                            if (name?.equals("item", ignoreCase = true) == true) {
                                // At the item's end, the pending link and popup are added and
                                // cleared, so neither carries into the next item.
                                if (link != null) {
                                    item.listLink.add(link!!)
                                    link = null
                                }
                                if (popup != null) {
                                    item.listPopUp += popup!!
                                    popup = null
                                }
                                dataList.add(item)
                            }
                        }
                    }
                    eventType = parser.next()
                }
                return@map dataList
            }
    }

}
