package sg.com.selsadex.app.views.bnavigation.home

import androidx.lifecycle.Observer

/**
 * Hands each observed value to [function]; [kind] tells the adapters of one screen apart.
 */
class ObserverFunctionAdapter(private val function: (Any?) -> Unit, private val kind: Short) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
