/*
 * Room type converter that stores a Request as a JSON string with Gson and rebuilds it from that
 * string.
 */
package sg.com.selsadex.download.domains.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sg.com.selsadex.download.models.Request

class RequestConverter {
    @TypeConverter
    fun fromRequest(request: Request): String {
        return Gson().toJson(request)
    }

    @TypeConverter
    fun toRequest(value: String): Request {
        // The TypeToken tells Gson which type to build.
        val listType = object : TypeToken<Request>() {}.type
        return Gson().fromJson(value, listType)
    }
}
