package sg.com.selsadex.platform.android.epaper.ui.common

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

/**
 * A context whose resources resolve in the given locale; the receiver is left as it is.
 */
fun Context.updateLocale(locale: Locale): Context {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}

@JvmName("updateLocaleOf")
fun updateLocale(context: Context, locale: Locale): Context = context.updateLocale(locale)

/**
 * The string as the locale-adjusted context (from updateLocale) gives it.
 */
fun Context.getStringResource(updatedContext: Context, @StringRes resId: Int): String =
    updatedContext.getString(resId)

@JvmName("getStringResourceOf")
fun getStringResource(context: Context, updatedContext: Context, @StringRes resId: Int): String =
    context.getStringResource(updatedContext, resId)

/**
 * "landscape" or "portrait", as the e-paper events report the orientation.
 */
fun getCurrentOrientation(context: Context): String =
    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
