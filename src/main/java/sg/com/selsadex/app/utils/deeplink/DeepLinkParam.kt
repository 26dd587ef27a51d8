/*
 * Holds process-wide mutable test and preview values, each null until set.
 */
package sg.com.selsadex.app.utils.deeplink

object DeepLinkParam {
    var testPlid: String? = null
    var testAdid: String? = null
    var dfpPreview: String? = null
}
