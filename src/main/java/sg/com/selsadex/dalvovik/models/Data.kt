/*
 * Describes one file by name, URL and checksum, plus its page download.
 */
package sg.com.selsadex.dalvovik.models

data class Data (
    var filename: String = "",
    var url: String = "",
    var checksum: String = "",
    var download: PageDownload = PageDownload()
)
