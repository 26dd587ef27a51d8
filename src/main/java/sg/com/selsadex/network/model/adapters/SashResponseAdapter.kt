/*
 * Accepts a null Sash. A missing sash or style yields a default Style(), and a present style with
 * no backgroundColor gets "".
 */
package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.FromJson
import sg.com.selsadex.network.model.internal.Sash

class SashResponseAdapter {
    @FromJson
    fun fromJson(json: Sash?): sg.com.selsadex.platformdata.models.network.Sash {
        return sg.com.selsadex.platformdata.models.network.Sash(
            style = json?.style?.let { sg.com.selsadex.platformdata.models.network.Style(
                backgroundColor = it.backgroundColor ?: "",
            ) } ?: sg.com.selsadex.platformdata.models.network.Style(),
        )
    }
}
