package sg.com.selsadex.commonutil.io

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter

object IOUtil {
    /**
     * Read the content of the given asset file.
     *
     * @param context Used to get access to the application assets
     * @param filename The name of the asset to open (see [AssetManager.open]).
     */
    @Throws(IOException::class)
    fun openAsset(
        context: Context,
        filename: String
    ): String {
        // Each use block closes its stream, even when a read throws.
        return context.assets.open(filename).use { stream ->
            InputStreamReader(stream, Charsets.UTF_8).use { reader ->
                BufferedReader(reader, 8192).use { bufferedReader ->
                    val stringWriter = StringWriter()
                    val buffer = CharArray(8192)
                    // Copy the whole reader into the writer chunk by chunk
                    while (true) {
                        // Returns the count actually read; -1 marks end of stream.
                        val read = bufferedReader.read(buffer)
                        if (read < 0) {
                            break
                        }
                        // Only the first `read` chars are written. A 10000-char file is copied as
                        // 8192, then 1808.
                        stringWriter.write(buffer, 0, read)
                    }
                    stringWriter.toString()
                }
            }
        }
    }
}
