package listeners

import android.view.View
import org.koin.android.ext.android.get
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.ReaderClubListener

/**
 * Click listeners merged into one class: [kind] picks what a tap does and [captured] is what it
 * acts on. Kind 3: the home screen's reader club entry opens the club, as the account screen's does.
 */
class PlayButtonClickListener(private val captured: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val fragment = captured as BaseFragment
                ReaderClubListener(fragment, fragment.get(), fragment.get(), fragment.get()).readerClubEntryPointClicked()
            }
        }
    }
}
