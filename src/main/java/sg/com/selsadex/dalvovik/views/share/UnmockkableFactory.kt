package sg.com.selsadex.dalvovik.views.share

import com.radaee.pdf.Matrix

/**
 * Factory for `Matrix` objects, so that their creation can be mocked in unit tests.
 */
object UnmockkableFactory {
    /**
     * Creates a `Matrix` with the given scale and offset.
     */
    fun createMatrix(scaleX: Float, scaleY: Float, x: Float, y: Float): Matrix =
        Matrix(scaleX, scaleY, x, y)
}
