/*
 * Copies a gift-article link to the clipboard as plain text, and tells the caller whether the app
 * should show its own copy confirmation.
 */
package sg.com.selsadex.app.views.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

/** Copies [giftUrl] to the system clipboard (no-op if empty). */
fun Context.copyGiftArticleUrlToClipboard(giftUrl: String) {
    // An empty link returns early, so the clipboard keeps its previous content.
    if (giftUrl.isEmpty()) return
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("", giftUrl))
}

/** True below Android 13, where the system shows no copy confirmation of its own. */
fun shouldShowAppCopyConfirmation(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
