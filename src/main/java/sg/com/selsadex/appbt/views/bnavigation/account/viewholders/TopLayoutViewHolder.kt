/*
 * Binds the top section of the settings list. When the reader club flag given at construction is
 * set, it shows the Compose entry point and its template layout; otherwise it hides both. In
 * either case it then hands the rest of the binding to BaseTopLayoutViewHolder.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.views.ReaderClubAppEntry

class TopLayoutViewHolder(
    private val view: View,
    settingsClickListener: OnSettingsClickListener?,
    private val readerClubListener: OnReaderClubListener?,
    private val readerClubEnabled: Boolean
) : BaseTopLayoutViewHolder(view, settingsClickListener) {

    override fun bind(data: SettingItem) {
        if (readerClubEnabled) {
            view.findViewById<ComposeView>(R.id.viewReaderClubCompose).visibility = View.VISIBLE
            view.findViewById<View>(R.id.layoutReaderClubTemplate).visibility = View.VISIBLE
            // Content is set again on every bind, replacing the previous composition. A tap on the
            // entry calls readerClubEntryPointClicked on the optional listener and does nothing if
            // that listener is null.
            view.findViewById<ComposeView>(R.id.viewReaderClubCompose).setContent {
                AppTheme {
                    Surface {
                        ReaderClubAppEntry(
                            onClick = {
                                readerClubListener?.readerClubEntryPointClicked()
                            })
                    }
                }
            }
        } else {
            view.findViewById<ComposeView>(R.id.viewReaderClubCompose).visibility = View.GONE
            view.findViewById<View>(R.id.layoutReaderClubTemplate).visibility = View.GONE
        }

        // The base bind runs only after the reader club views have been shown or hidden, in both
        // branches.
        super.bind(data)
    }
}
