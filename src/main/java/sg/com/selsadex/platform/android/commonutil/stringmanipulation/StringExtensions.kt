/*
 * Helpers that join a string with a non-blank prefix or suffix (returning it unchanged otherwise),
 * mask plain strings and email usernames, and collapse trimmed multi-line text into one line.
 */
package sg.com.selsadex.platform.android.commonutil.stringmanipulation

fun String.prefixNonBlank(prefix: String, separator: String = " ") =
    prefix.takeUnless { it.isBlank() }?.let { "$it$separator$this" }
        ?: this

fun String.suffixNonBlank(suffix: String, separator: String = "::") =
    suffix.takeUnless { it.isBlank() }?.let { "$this$separator$it" }
        ?: this

@Suppress("MagicNumber")
fun String.maskString(showLength: Int = 5, maskLength: Int = 10): String =
    if (this.isNotEmpty()) {
        // Keeps up to showLength leading characters, then always appends maskLength stars,
        // whatever the original length: "abcdefgh" gives "abcde**********".
        this.take(showLength) + "*".repeat(maskLength)
    } else {
        this
    }

fun String.maskEmail(
    maskString: String = "*",
    maxVisibleLength: Int = 3,
    minMaskLength: Int = 3
): String {
    val atIndex = this.lastIndexOf('@')
    // Masks only when the last '@' is neither the first nor the final character.
    return if (atIndex > 0 && atIndex != this.lastIndex) {
        val username = this.substring(0, atIndex)
        val domain = this.substring(atIndex + 1)
        val visibleUsername = username.take(maxVisibleLength.coerceAtMost(username.length))
        val maskedLength = maxOf(minMaskLength, username.length - visibleUsername.length)
        "$visibleUsername${maskString.repeat(maskedLength)}@$domain"
    } else {
        this
    }
}

/**
 * Stripped new line, and return as a single line string
 */
fun String.singleLine(): String =
    this.trimIndent().replace("\n", "")

/** [String.singleLine] in the call form `singleLine(text)`. */
@JvmName("singleLineOf")
fun singleLine(text: String): String = text.singleLine()
