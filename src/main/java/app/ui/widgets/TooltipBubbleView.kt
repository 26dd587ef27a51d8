/*
 * Builds the tooltip bubble by inflating its layout into this frame and exposing the top and
 * bottom pointers, body frame and close button.
 */
package app.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.login.R

class TooltipBubbleView(context: Context) : FrameLayout(context) {
    val topPointer: ImageView = LayoutInflater.from(context)
        .inflate(R.layout.com_facebook_tooltip_bubble, this)
        .findViewById(R.id.com_facebook_tooltip_bubble_view_top_pointer)
    /**
     * These lookups depend on topPointer's initializer having already inflated the layout, which
     * declaration order ensures.
     */
    val bottomPointer: ImageView = findViewById(R.id.com_facebook_tooltip_bubble_view_bottom_pointer)
    val bodyFrame: View = findViewById(R.id.com_facebook_body_frame)
    val closeButton: ImageView = findViewById(R.id.com_facebook_button_xout)
}
