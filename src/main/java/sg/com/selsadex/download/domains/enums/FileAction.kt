/*
 * Closed set of two file actions, Replace and Increment, that a when expression can check
 * exhaustively.
 */
package sg.com.selsadex.download.domains.enums

enum class FileAction {
    Replace,
    Increment,
}
