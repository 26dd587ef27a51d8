package sg.com.selsadex.loginmodule.utils

import android.content.Context
import android.view.View
import androidx.biometric.BiometricPrompt
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import sg.com.selsadex.loginmodule.R

/** The e-paper cover pager's selected tab, which the covers' login prompts read; the first tab until one is picked. */
var EPAPER_VIEWPAGER_CURRENT_POSITION = 0

/** The credential keys that a login request carries (ApiRequestData.generateLoginRequest). */
fun loginKeys(): ArrayList<String> = arrayListOf(
    "appname", "appversion", "devicecode", "deviceid", "devicename", "osname", "osversion", "servicecode",
    "username", "password", "token"
)

/** The device keys that stay after a logout; the user's own credentials do not. */
fun logoutKeys(): ArrayList<String> = arrayListOf(
    "appname", "appversion", "devicecode", "deviceid", "devicename", "osname", "osversion", "servicecode"
)

/** The keys that a connected-devices request carries. */
fun loginDeviceListKeys(): ArrayList<String> = logoutKeys()

/** Keeps the disposable in the container, so clearing the container disposes it. */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable = apply {
    compositeDisposable.add(this)
}

fun View.show() {
    visibility = View.VISIBLE
}

/** The text without its last `count` characters and the blanks before them, so "A , B , " gives "A , B". */
fun String.subString(count: Int): String = dropLast(count).trimEnd()

/** Asks for the user's biometric; without a label the negative button offers the password instead. */
fun BiometricPrompt.show(context: Context, negativeButtonText: String? = null) {
    authenticate(
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_title))
            .setSubtitle(context.getString(R.string.biometric_subtitle))
            .setNegativeButtonText(negativeButtonText ?: context.getString(R.string.biometric_use_password_button))
            .build()
    )
}
