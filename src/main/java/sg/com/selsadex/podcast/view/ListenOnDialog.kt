/*
 * Shows the listen-on device list. onCreateView builds the list, subscribes the adapter to
 * ListenOnVM's states, and then hands the VM its casting and Bluetooth callbacks. It then runs the
 * VM's setup and registers its Bluetooth receiver. onResume asks the VM for the devices every time
 * the dialog returns to the front. onDestroyView removes the receiver and the callbacks before the
 * view goes.
 */
package sg.com.selsadex.podcast.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.podcast.R
import sg.com.selsadex.podcast.adapter.DevicesAdapter
import sg.com.selsadex.podcast.callbacks.BluetoothDevicesCallback
import sg.com.selsadex.podcast.callbacks.CastingDevicesCallback
import sg.com.selsadex.podcast.callbacks.ListenOnClickListenerImpl
import sg.com.selsadex.podcast.databinding.PodcastModuleDialogListenOnBinding
import sg.com.selsadex.podcast.viewmodel.ListenOnDevicesState
import sg.com.selsadex.podcast.viewmodel.ListenOnVM

/**
 * The player's "listen on" picker: the phone (with its Bluetooth devices) and the cast routes, the
 * selected one marked; a tap switches playback to that device.
 */
class ListenOnDialog : DialogFragment() {

    /**
     * Koin's viewModel() gives a VM scoped to this fragment, so it outlives view recreation within
     * the same dialog.
     */
    private val listenOnVM: ListenOnVM by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PodcastModuleDialogListenOnBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.podcast_module_item_listen_on)
        binding.selectTitle.setText(R.string.podcast_module_dialog_listen_on_select_title)
        // A tap on a row reaches listenOnVM through ListenOnClickListenerImpl.
        val adapter = DevicesAdapter(ListenOnClickListenerImpl(listenOnVM))
        binding.devicesContainer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.devicesContainer.adapter = adapter
        // Observed with viewLifecycleOwner, so states stop reaching this adapter once the view is
        // destroyed. Loaded replaces the whole list, UpdateDevice patches one row and
        // UpdateSelection moves the mark.
        listenOnVM.observeStateLiveData(viewLifecycleOwner) { state ->
            when (state) {
                is ListenOnDevicesState.Loaded -> adapter.setList(state.devices)
                is ListenOnDevicesState.UpdateDevice -> adapter.updateDevice(state.device)
                is ListenOnDevicesState.UpdateSelection -> adapter.updateSelection(state.selected)
                // Loading leaves whatever the adapter already shows.
                ListenOnDevicesState.Loading -> Unit
            }
        }
        // The application context, not the activity, goes to the callbacks' setup and to the
        // receiver; onDestroyView unregisters with the application context as well.
        val context = requireContext().applicationContext
        // Both callbacks report back into the same listenOnVM that feeds the adapter.
        listenOnVM.setCallbacks(context, CastingDevicesCallback(listenOnVM), BluetoothDevicesCallback(listenOnVM))
        listenOnVM.setup(context)
        listenOnVM.registerBluetoothReceiver(context)
        return binding.root
    }

    /** The list is loaded once the view observes it: the state holds only its last value (the selection). */
    override fun onResume() {
        super.onResume()
        listenOnVM.fetchDevices()
    }

    override fun onDestroyView() {
        // Undoes onCreateView's receiver and callbacks before super.onDestroyView, while
        // requireContext still returns the attached context.
        val context = requireContext().applicationContext
        listenOnVM.unregisterBluetoothReceiver(context)
        listenOnVM.removeCallbacks()
        super.onDestroyView()
    }
}
