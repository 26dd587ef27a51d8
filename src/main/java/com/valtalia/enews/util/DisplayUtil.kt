package com.valtalia.enews.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.View

object DisplayUtil {

    /**
     * @param display a display object of current screen
     * @return pixel width of the screen
     */
    @JvmStatic
    fun getWidth(display: Display): Int {
        val size = Point()
        display.getSize(size)
        return size.x
    }

    /**
     * @param display a display object of current screen
     * @return pixel height of the screen
     */
    @JvmStatic
    fun getHeight(display: Display): Int {
        val size = Point()
        display.getSize(size)
        return size.y
    }

    /**
     * @param pDisplayMetrics a DisplayMetrics object of current screen
     * @param pDp an integer DP value to convert to equivalent PIXEL value
     * @return equivalent pixel value of given DP with respect to current screen
     */
    @JvmStatic
    fun getPixelFromDP(pDisplayMetrics: DisplayMetrics, pDp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 11 dp at density
        // 1.5 gives 16.5, which rounds to 17.
        return (pDp * pDisplayMetrics.density + 0.5f).toInt()
    }

    /**
     * Takes a screenshot of current View.
     *
     * @param view represents current screen
     * @return a screen shot of given view
     */
    @JvmStatic
    fun takeViewSnapShot(view: View): Bitmap {
        var bitmap: Bitmap? = null
        // A view not yet laid out has height 0, and createBitmap rejects zero sizes. A fixed
        // 1000x1000 bitmap is drawn instead.
        if (view.height <= 0) {
            bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
        } else {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // Draws the view's current state synchronously; nothing is cached between calls.
        view.draw(canvas)
        return bitmap
    }

}
