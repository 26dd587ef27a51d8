/*
 * Callback that receives a ListenOnDevice when a device is clicked.
 */
package sg.com.selsadex.podcast.callbacks

import sg.com.selsadex.podcast.viewmodel.ListenOnDevice

interface DeviceClickListener {

    fun onClick(device: ListenOnDevice)
}
