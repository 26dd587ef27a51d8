/*
 * Two kinds of sign-up prompt dialog, one per triggering action.
 */
package sg.com.selsadex.appbt.utils

enum class SignupPromptDialogType {
    SIGNUP_PROMPT_FOR_SHARE_ARTICLE,
    SIGNUP_PROMPT_FOR_BOOKMARK;
}
