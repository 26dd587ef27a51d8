/*
 * Parses a classified-ads XML file into ClassifiedData records with a flat pull-parser loop. An
 * ObjectType start tag begins a fresh record, the known child elements fill its fields, and the
 * matching ObjectType end tag appends the record to the result. The file is opened through
 * fileReaderSaxParser with the given password. All the work runs inside the Single's map, so it
 * happens when and on the thread where the Single is subscribed.
 */
package sg.com.selsadex.dalvovik.domains

import io.reactivex.Single
import org.xmlpull.v1.XmlPullParser
import sg.com.selsadex.dalvovik.models.ClassifiedData

class ClassifiedXmlParser : BaseXmlParser() {

    override val namespace: String? = null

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

    fun parse(filePath: String, password: String): Single<List<ClassifiedData>> {
        return Single.just(filePath)
            .map {
                val dataList = mutableListOf<ClassifiedData>()
                // Fields outside any ObjectType land in whatever record adData holds. Before the
                // first ObjectType they go into this placeholder, which the first ObjectType then
                // replaces. After an ObjectType's end tag they change the record already added to
                // the list.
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
                            // This match ignores case, unlike the field names below, so objecttype
                            // or OBJECTTYPE also starts a record.
                            if (name?.equals(objectType, ignoreCase = true) == true) {
                                adData = ClassifiedData()
                            } else {
                                // Field names match case-sensitively. nextText leaves the parser
                                // on the field's END_TAG, so the next() below steps past it.
                                // toFloat throws on blank or non-numeric text.
                                when (name) {
                                    adNum -> adData.adNum = parser.nextText()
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
                            if (name?.equals(objectType, ignoreCase = true) == true) {
                                // An ObjectType with no recognised fields still adds a record
                                // holding ClassifiedData's defaults.
                                dataList.add(adData)
                            }
                        }
                    }
                    eventType = parser.next()
                }
                // The list is empty when the file has no ObjectType end tag.
                dataList
            }
    }
}
