/*
 * Loads a JSON object from a bundled asset once, at construction, and then looks up string values
 * in it by key: either the publication of a page or a name the caller gives.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.content.Context
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject
import sg.com.selsadex.dalvovik.models.PageData
import timber.log.Timber

class ImageReader(context: Context) {

    /**
     * Assigned only in init, and only when some asset line contains both braces; a later matching
     * line replaces an earlier one.
     */
    private lateinit var unlock:JSONObject

    init {
        // The asset holds a JSON object embedded in its text lines
        readFile(context, "images/noun_quotes_953502.png").forEach {
            if (it.contains("{") && it.contains("}")) {
                // Takes the text from the first "{" through the first "}" on the same line.
                val jsonString = it.substring(it.indexOf("{"), it.indexOf("}") + 1).trim()
                unlock = JSONObject(jsonString)
            }
        }
    }

    @Throws(JSONException::class)
    fun getImageData(pageData: PageData?) : String {
        // A null page gives ""; a missing key makes getString throw JSONException, unlike
        // getImageDataByString, which returns "" on any exception.
        pageData?.let {
            return unlock.getString(it.publication)
        }
        return ""
    }

    fun getImageDataByString (name : String): String {
        return try {
            unlock.getString(name)
        } catch (e : Exception) {
            ""
        }
    }

    /**
     * Any failure to open or read the asset is logged and yields an empty list, so init finds no
     * JSON.
     */
    internal fun readFile(context: Context, fileName: String): List<String> = try {
        InputStreamReader(context.assets.open(fileName))
            .readLines()
    } catch (exception: Exception) {
        Timber.e(exception,"Failed to read file with name: $fileName")
        emptyList()
    }
}
