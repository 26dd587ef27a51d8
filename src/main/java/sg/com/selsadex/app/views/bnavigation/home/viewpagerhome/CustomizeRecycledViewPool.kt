/*
 * A RecycledViewPool that never keeps scrapped ViewHolders, so nothing can be reused from it.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import androidx.recyclerview.widget.RecyclerView

class CustomizeRecycledViewPool : RecyclerView.RecycledViewPool() {

    override fun putRecycledView(scrap: RecyclerView.ViewHolder?) {
        // do nothing
    }

}
