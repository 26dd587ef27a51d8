package sg.com.selsadex.dalvovik.domains

import io.reactivex.Single
import org.xmlpull.v1.XmlPullParser
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.utils.Utils

class ClassifiedXmlParser : BaseXmlParser() {

    override val namespace: String? = null

    private val ad = "Ad"
    private val adNum = "AdNum"
    private val objectType = "ObjectType"
    private val coordX = "CoordX"
    private val coordY = "CoordY"
    private val width = "Width"
    private val height = "Height"
    private val pageNum = "PageNum"
    private val pdfFileName = "PDFFileName"
    private val placement = "Placement"
    private val text = "Text"

    /**
     * The work inside map runs only on subscription, on the subscriber's thread. A read failure or
     * bad number fails the Single.
     */
    fun parse(filePath: String, password: String): Single<List<ClassifiedData>> {
        return Single.just(filePath)
            .map {
                val dataList = mutableListOf<ClassifiedData>()
                var adData = ClassifiedData()
                val parser = filePath.fileReaderSaxParser(password)
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    var name: String? = null
                    when (eventType) {
                        XmlPullParser.START_DOCUMENT -> {
                            // parser ~ start document
                        }
                        XmlPullParser.START_TAG -> {
                            name = parser.name
                            // Ad is matched ignoring case and starts a fresh record. Field
                            // values seen before the first Ad are discarded here.
                            if (name?.equals(ad, ignoreCase = true) == true) {
                                adData = ClassifiedData()
                            } else {
                                // Field names match case-sensitively. nextText leaves the parser
                                // on the field's END_TAG, so the next() below steps past it.
                                // toFloat and toInt throw on blank or non-numeric text.
                                when (name) {
                                    adNum -> adData.adNum = parser.nextText()
                                    objectType -> adData.objectType = ClassifiedData.Type.toType(parser.nextText())
                                    coordX -> adData.coordX = parser.nextText().toFloat()
                                    coordY -> adData.coordY = parser.nextText().toFloat()
                                    width -> adData.width = parser.nextText().toFloat()
                                    height -> adData.height = parser.nextText().toFloat()
                                    pdfFileName -> adData.pdfFileName = parser.nextText()
                                    pageNum -> adData.pageNum = parser.nextText()
                                    placement -> adData.placement = parser.nextText()
                                    text -> adData.searchText = parser.nextText()
                                }
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            name = parser.name
                            // A record joins the result only when its Ad closes, with the phone
                            // numbers and emails found in its text.
                            if (name?.equals(ad, ignoreCase = true) == true) {
                                adData.listPhoneNumber = Utils.extractPhoneNumber(adData.searchText)
                                adData.listEmail = Utils.extractEmail(adData.searchText)
                                dataList.add(adData)
                            }
                        }
                    }
                    eventType = parser.next()
                }
                dataList
            }
    }
}
