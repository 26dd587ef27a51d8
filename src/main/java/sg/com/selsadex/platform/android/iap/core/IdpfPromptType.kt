package sg.com.selsadex.platform.android.iap.core

/** Which prompt the sign-in service asks for after a purchase: none, linking it, or signing in. */
enum class IdpfPromptType {
    NONE,
    LINK,
    LOGIN;

    companion object {
        /** The service's prompt string ("none", "link", "login"); anything else is no prompt. */
        fun from(value: String?): IdpfPromptType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
