/*
 * Renders the phone row of the device list, always with the phone title and icon, and adds a
 * subtitle naming the attached Bluetooth devices when the bound device has any. Tapping the row
 * passes the bound device to the click listener.
 */
package sg.com.selsadex.podcast.viewholder

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.podcast.R
import sg.com.selsadex.podcast.callbacks.DeviceClickListener
import sg.com.selsadex.podcast.databinding.ListitemListenOnDeviceBinding
import sg.com.selsadex.podcast.util.PermissionUtils
import sg.com.selsadex.podcast.viewmodel.ListenOnDevice

class BluetoothDeviceViewHolder(
    private val binding: ListitemListenOnDeviceBinding,
    private val listener: DeviceClickListener
) : BaseDeviceViewHolder(binding.root) {

    companion object {

        fun inflate(context: Context, container: ViewGroup, listener: DeviceClickListener): BluetoothDeviceViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            val binding = ListitemListenOnDeviceBinding.inflate(layoutInflater, container, false)
            return BluetoothDeviceViewHolder(binding, listener)
        }
    }

    override fun bind(data: ListenOnDevice, selected: ListenOnDevice?) {
        binding.root.setOnClickListener { listener.onClick(data) }

        // The subtitle is hidden first so that a re-bound view does not keep an old subtitle, and
        // it is shown again only when Bluetooth devices are present.
        binding.subTitleGroup.visibility = View.GONE
        binding.title.text = binding.root.context.getString(R.string.podcast_module_player_device_phone)
        binding.icon.setImageResource(R.drawable.podcast_module_ic_device_phone)
        // This uses data class equality, so a phone device rebuilt with a different Bluetooth list
        // no longer matches an older selected copy.
        binding.selected.visibility = if (selected == data) View.VISIBLE else View.GONE

        if (data.bluetoothDevices.isNotEmpty()) {
            binding.subTitleGroup.visibility = View.VISIBLE
            binding.subIcon.setImageResource(R.drawable.podcast_module_ic_device_bluetooth)

            // Device names can only be read with BLUETOOTH_CONNECT on Android 12+
            val names = when {
                // Above R (API 30) means API 31 and up. Without the permission the subtitle stays
                // blank but the Bluetooth icon still shows.
                Build.VERSION.SDK_INT > Build.VERSION_CODES.R && !PermissionUtils.checkPermission(binding.root.context, Manifest.permission.BLUETOOTH_CONNECT) -> ""
                else -> data.bluetoothDevices.joinToString(separator = ", ", transform = { it.name })
            }
            // Two devices named A and B give the subtitle "A, B". With an empty list this block is
            // skipped and the group stays hidden.
            binding.subTitle.text = names
        }
    }
}
