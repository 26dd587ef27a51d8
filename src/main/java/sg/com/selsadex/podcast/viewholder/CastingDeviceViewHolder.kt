/*
 * Renders a cast route row in the device list with a Chromecast icon, a selection mark and a
 * generic Chromecast title that is replaced by the route name when the device has route info.
 * Tapping the row passes the bound device to the click listener.
 */
package sg.com.selsadex.podcast.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.podcast.R
import sg.com.selsadex.podcast.callbacks.DeviceClickListener
import sg.com.selsadex.podcast.databinding.ListitemListenOnDeviceBinding
import sg.com.selsadex.podcast.viewmodel.ListenOnDevice

class CastingDeviceViewHolder(
    private val binding: ListitemListenOnDeviceBinding,
    private val listener: DeviceClickListener
) : BaseDeviceViewHolder(binding.root) {

    companion object {

        fun inflate(context: Context, container: ViewGroup, listener: DeviceClickListener): CastingDeviceViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            val binding = ListitemListenOnDeviceBinding.inflate(layoutInflater, container, false)
            return CastingDeviceViewHolder(binding, listener)
        }
    }

    override fun bind(data: ListenOnDevice, selected: ListenOnDevice?) {
        binding.root.setOnClickListener { listener.onClick(data) }

        // This row type never uses the subtitle, so it is hidden on each bind.
        binding.subTitleGroup.visibility = View.GONE

        binding.icon.setImageResource(R.drawable.podcast_module_ic_device_chromecast)
        binding.title.text = binding.root.context.getString(R.string.podcast_module_player_device_chromecast)
        binding.selected.visibility = if (selected == data) View.VISIBLE else View.GONE

        // Without route info the generic title stays.
        data.routeInfo?.let {
            binding.title.text = it.name
        }
    }
}
