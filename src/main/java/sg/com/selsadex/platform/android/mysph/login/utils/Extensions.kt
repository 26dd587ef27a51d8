/*
 * Small string and package-manager helpers: CRLF-terminated appends, trimming a string's tail, and
 * a package lookup that picks the getPackageInfo overload matching the running API level.
 */
package sg.com.selsadex.platform.android.mysph.login.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun StringBuilder.appendNewLine(string: String): StringBuilder = this.append(string + "\r\n")

/**
 * Example: "abcde" with 2 gives "abc"; an empty string is returned unchanged before substring
 * runs.
 */
fun String.dropLastChars(numberOfChar: Int): String = if (this.isEmpty()) this else this.substring(0, this.length - numberOfChar)

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
