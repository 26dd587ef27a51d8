/*
 * Wraps an image URL string; nothing here validates or parses it.
 */
package sg.com.selsadex.composescreen.component.model

data class ImageData(val url: String)
