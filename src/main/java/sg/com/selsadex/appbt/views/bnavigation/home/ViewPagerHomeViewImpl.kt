/*
 * Adapts the shared home pager view for this screen. inflate lets the base class build the layout,
 * then shows the hamburger menu and the bottom line. The other overrides look up buttons and
 * images on the inflated root, so they only take effect after inflate has produced a view. When a
 * lookup finds nothing, they change nothing or return null.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.FontSheetCancelClickListener
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeViewImpl

class ViewPagerHomeViewImpl(fragment: Fragment) : BaseViewPagerHomeViewImpl(fragment) {

    internal val fragment3 = fragment
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflating root view
        val rootView: View? = super.inflate(inflater, container, savedInstanceState)
        // handling hamburger menu
        rootView?.findViewById<AppCompatImageButton>(R.id.hamburgerMenu)?.run {
            visibility = View.VISIBLE
            // Clicks go to FontSheetCancelClickListener along with this view and the value 1; what
            // that listener does with them is defined in that class.
            this.setOnClickListener(FontSheetCancelClickListener(this@ViewPagerHomeViewImpl, 1))

        }

        // handling bottom line
        rootView?.findViewById<View>(com.zb.sph.zaobaosingapore.R.id.bottomLine)?.run {
            visibility = View.VISIBLE
        }
        return rootView
    }

    override fun changeUserSubscribeStatus(isSubscribed: Boolean) {
        this.rootView?.findViewById<Button>(sg.com.selsadex.appbt.R.id.btnSubscribe)?.run {
            // For subscribed users the button is removed from the layout with GONE; unsubscribed
            // users see it.
            if (isSubscribed) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    override fun getComposeView(): ComposeView? {
        // The cast is nullable, so a missing view gives null, but a view of another type under
        // this id throws ClassCastException.
        return this.rootView?.findViewById<View>(R.id.composeView) as ComposeView?
    }

    override fun showHideReaderClubEntry(isEnabled: Boolean) {
        val readerClubEntryPoint: ImageView = if (isEnabled) {
            this.rootView?.findViewById(R.id.imgReaderClubEntryPoint)
        } else {
            this.rootView?.findViewById(R.id.imgReaderClubEntryPoint)
        } ?: return
        readerClubEntryPoint.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun setReaderClubClickListener(entryPointListener: View.OnClickListener) {
        this.rootView?.findViewById<ImageView>(R.id.imgReaderClubEntryPoint)?.run {
            this.setOnClickListener(entryPointListener)
        }
    }

    override fun setSubscribeListener(subscribeListener: View.OnClickListener) {
        this.rootView?.findViewById<Button>(sg.com.selsadex.appbt.R.id.btnSubscribe)?.run {
            this.setOnClickListener(subscribeListener)
        }
    }
}
