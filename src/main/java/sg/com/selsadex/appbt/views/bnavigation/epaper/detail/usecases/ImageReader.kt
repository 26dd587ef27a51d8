/*
 * Loads a JSON object embedded in an asset file at construction and looks up strings in it by key.
 * init reads the asset's lines and, for each line holding both braces, parses the text from the
 * first "{" through the first "}" as JSON. The last such line wins. The getters then read that
 * object by name or by the page's publication.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import sg.com.selsadex.dalvovik.models.PageData
import timber.log.Timber
import java.io.InputStreamReader

class ImageReader(context: Context) {
    private lateinit var unlock: JSONObject 

    /**
     * Returns an empty string when the key is missing or the object was never set, because any
     * exception is caught.
     */
    fun getImageDataByString(name: String): String {
        var data = ""

        try {
            val name = unlock.getString(name)

            data = name
        } catch (e: Exception) {
        }

        return data
    }

    /**
     * A missing key throws JSONException; a null pageData yields an empty string.
     */
    @Throws(JSONException::class)
    fun getImageData(pageData: PageData?): String {
        var data = ""

        pageData?.let {
            data = unlock.getString(it.publication)
        }

        return data
    }

    /**
     * On any read failure it logs and returns an empty list, so init finds no line and the object
     * stays unset.
     */
    internal fun readFile(context: Context, fileName: String): List<String> =
        try {
            InputStreamReader(context.assets.open(fileName)).readLines()
        } catch (e: Exception) {
            Timber.e(e, "Failed to read file with name: $fileName")
            emptyList()
        }

    init {
        val jsonString = readFile(context, "images/noun_quotes_953502.png")

        for (i in jsonString.indices) {

            if (jsonString[i].contains("{") && jsonString[i].contains("}")) {
                val data =
                    jsonString[i].substring(jsonString[i].indexOf("{"), jsonString[i].indexOf("}") + 1)
                        .trim()

                unlock = JSONObject(data)
            }
        }
    }
}
