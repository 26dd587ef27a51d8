/*
 * Backs a RecyclerView list of output devices, holding a mutable device list plus one selected
 * device that every row receives when bound. setList replaces the whole list, updateDevice swaps
 * in one matching entry, and updateSelection changes the selection and rebinds all rows.
 * getItemViewType turns each device's type into an integer that onCreateViewHolder maps to a
 * Bluetooth or casting holder, falling back to the phone layout, and all holders share the same
 * click listener.
 */
package sg.com.selsadex.podcast.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.podcast.callbacks.ListenOnClickListener
import sg.com.selsadex.podcast.viewholder.BaseDeviceViewHolder
import sg.com.selsadex.podcast.viewholder.BluetoothDeviceViewHolder
import sg.com.selsadex.podcast.viewholder.CastingDeviceViewHolder
import sg.com.selsadex.podcast.viewmodel.DeviceType
import sg.com.selsadex.podcast.viewmodel.ListenOnDevice

class DevicesAdapter(private val listener: ListenOnClickListener) :
    RecyclerView.Adapter<BaseDeviceViewHolder>() {

    private val devices = mutableListOf<ListenOnDevice>()
    private var selectedDevice: ListenOnDevice? = null

    override fun getItemViewType(position: Int): Int = when (val type = devices[position].type) {
        is DeviceType.Phone -> DeviceViewType.PHONE.value
        is DeviceType.ChromeCast -> DeviceViewType.CHROMECAST.value
        else -> DeviceViewType.PHONE.value
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(data: List<ListenOnDevice>) {
        devices.clear()
        devices.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Replaces only the first entry whose type and route id both equal the argument's; two null
     * route ids count as equal. If nothing matches, the list is unchanged and no row is notified.
     */
    fun updateDevice(device: ListenOnDevice) {
        devices.forEachIndexed { index, item ->
            if (item.type == device.type && item.routeInfo?.id == device.routeInfo?.id) {
                devices[index] = device
                notifyItemChanged(index)
                return
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(selection: ListenOnDevice) {
        // A full refresh is used because both the previously selected row and the new one must
        // rebind to show the change.
        selectedDevice = selection
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseDeviceViewHolder, position: Int) =
        holder.bind(devices[position], selectedDevice)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDeviceViewHolder = when (viewType) {
        DeviceViewType.PHONE.value -> BluetoothDeviceViewHolder.inflate(parent.context, parent, listener)
        DeviceViewType.CHROMECAST.value -> CastingDeviceViewHolder.inflate(parent.context, parent, listener)
        else -> BluetoothDeviceViewHolder.inflate(parent.context, parent, listener)
    }

    override fun getItemCount(): Int = devices.size

    /**
     * These integers are the view types; getItemViewType and onCreateViewHolder must use the same
     * values.
     */
    enum class DeviceViewType(val value: Int) {
        PHONE(0),
        CHROMECAST(1)
    }
}
