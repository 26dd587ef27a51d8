package sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome

import androidx.recyclerview.widget.RecyclerView

/**
 * Because putRecycledView stores nothing, this pool never hands back a holder.
 */
class CustomizeRecycledViewPool: RecyclerView.RecycledViewPool() {
    // Disable [ViewHolder] recycle scrap
    // This will force [RecyclerView] to always create item instead of recycle it from scrap
    override fun putRecycledView(scrap: RecyclerView.ViewHolder?) {
        /*no-op*/
    }
}
