/*
 * Hosts the e-paper settings screen by inflating the injected view, wiring row taps and switch
 * changes to the view model through a click listener, and rendering each item list the view model
 * emits. The notification use case is built with this activity as its parameter and is shared with
 * the click listener, so toggle handlers can reach it.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.epapersettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.pushnotification.RequestNotificationUseCase

internal class EpaperSettingsActivity : BaseActivity() {
    private val view: EpaperSettingsView by inject()
    private val viewModel: EpaperSettingsViewModel by viewModel()
    private val requestNotificationUseCase: RequestNotificationUseCase by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.inflate(this))
        // Runs before the click listener is attached, so no toggle can reach the use case before
        // its launcher setup has run.
        requestNotificationUseCase.setupRequestLauncher()
        view.setAdapterClickListener(EpaperSettingsClickListener(this, viewModel, requestNotificationUseCase))
        viewModel.observeSettingItem(this, EpaperSettingsItemObserver(view))
    }

    companion object {
        fun launch(context: Context) {
            Intent(context, EpaperSettingsActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }
}
