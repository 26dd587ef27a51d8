/*
 * Reads a whole asset file into a String, closing the stream and both readers through nested use
 * blocks.
 */
package sg.com.selsadex.platform.android.commonutil.io

import android.content.Context
import java.io.BufferedReader

object IOUtil {

    fun openAsset(context: Context, filename: String): String = context.assets.open(filename).use {
        it.reader().use { streamReader ->
            BufferedReader(streamReader).use { reader -> reader.readText() }
        }
    }
}
