/*
 * Pairs popup content text with a float position (x, y), width and height, all zero by default.
 */
package sg.com.selsadex.dalvovik.models

data class PopUpData(
    var content: String = "",
    var x: Float = 0.0F,
    var y: Float = 0.0F,
    var width: Float = 0.0F,
    var height: Float = 0.0F
)
