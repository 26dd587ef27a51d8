package sg.com.selsadex.loginmodule.utils

import android.content.Context
import androidx.annotation.StringRes

/** Reads the module's string resources for classes that hold no context. */
class ResourceHelper(private val context: Context) {
    fun getString(@StringRes id: Int): String = context.getString(id)
}
