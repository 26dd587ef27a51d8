/*
 * Shows the timer options in a bottom sheet by joining an injected TimerView to a TimerViewModel.
 * Choices made in the view reach the view model through a TimerViewListener. The view model's
 * actions come back through a TimerActionObserver built around the same view, and that observer is
 * tied to the view lifecycle.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.timer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimerDialog : BottomSheetDialogFragment() {
    private val timerView: TimerView by inject()
    private val viewModel: TimerViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view owns the inflated layout and is inflated without a parent container.
        val root = timerView.inflate(inflater, null)
        timerView.setViewListener(TimerViewListener(requireContext(), viewModel))

        // The parent fragment is told of timer starts and stops only when it implements
        // OnTimerFragmentListener; otherwise no fragment listener is set and those calls are
        // skipped.
        parentFragment?.let {
            if (it is OnTimerFragmentListener) {
                timerView.setOnTimerFragmentListener(it)
            }
        }

        viewModel.observeTimerAction(viewLifecycleOwner, TimerActionObserver(timerView))
        return root
    }

    companion object {
        const val TAG = "TIMER_DIALOG"
    }
}
