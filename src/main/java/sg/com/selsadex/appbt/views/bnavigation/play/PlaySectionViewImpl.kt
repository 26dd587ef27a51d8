/*
 * Inflates the base play section layout, then makes the app bar bottom line and the tab bottom
 * line visible. If the base returns null or either view is missing, that step is skipped and the
 * view is returned as it is.
 */
package sg.com.selsadex.appbt.views.bnavigation.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sg.com.selsadex.appbt.R

class PlaySectionViewImpl(fragment: Fragment): BasePlaySectionViewImpl(fragment) {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.inflate(inflater, container, savedInstanceState)
        view?.findViewById<View>(R.id.appBarBottomLine)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.tabBottomLine)?.visibility = View.VISIBLE
        return  view
    }
}
