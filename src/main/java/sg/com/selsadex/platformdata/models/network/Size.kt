/*
 * Carries an integer width and height as one immutable value.
 */
package sg.com.selsadex.platformdata.models.network

data class Size(
    val width: Int,
    val height: Int,
)
