/*
 * Opens the About App screen. The launch helper starts this activity, and onCreate renders the
 * Compose screen with a click listener bound to this activity and its Koin-supplied view model.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.aboutapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.views.bnavigation.account.aboutapp.components.AboutAppScreen

class AboutAppActivity : BaseActivity() {
    private val viewModel: AboutAppViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener shares this view model, so a tapped row position resolves against the same
        // list the screen shows.
        setContent { AboutAppScreen(AboutAppClickListener(this@AboutAppActivity, viewModel)) }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AboutAppActivity::class.java)
            context.startActivity(intent)
        }
    }

}
