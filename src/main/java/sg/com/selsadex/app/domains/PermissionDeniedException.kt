/*
 * A plain Exception whose message defaults to an empty string but may be null.
 */
package sg.com.selsadex.app.domains

class PermissionDeniedException(
    message: String? = "",
) : Exception(message)
