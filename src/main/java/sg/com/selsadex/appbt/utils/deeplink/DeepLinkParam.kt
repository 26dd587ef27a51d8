/*
 * Process-wide mutable holders for three values, each null until assigned.
 */
package sg.com.selsadex.appbt.utils.deeplink

object DeepLinkParam {
    var dfpPreview : String? = null
    var testAdid : String? = null
    var testPlid : String? = null
}
