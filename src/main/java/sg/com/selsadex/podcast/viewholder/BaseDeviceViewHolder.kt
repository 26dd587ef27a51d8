/*
 * Common base for device list rows, so an adapter can bind any row along with the current
 * selection.
 */
package sg.com.selsadex.podcast.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.podcast.viewmodel.ListenOnDevice

abstract class BaseDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(data: ListenOnDevice, selected: ListenOnDevice?)
}
