/*
 * Hosts a single navigation screen: launch puts a destination id into the intent, and onCreate has
 * the injected NavControllerView inflate its layout and then navigate to that id, before setting
 * up the app dialog on the inflated ComposeView.
 */
package sg.com.selsadex.appbt.views.bnavigation.navcontroller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ComposeView
import org.koin.android.ext.android.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseActivity

class NavControllerActivity : BaseActivity() {

    private val navControllerView: NavControllerView by inject()

    companion object {
        const val FRAGMENT_ID = "FRAGMENT_ID"

        fun launch(context: Context, @IdRes fragmentId: Int) {
            val intent = Intent(context, NavControllerActivity::class.java)
            intent.putExtra(FRAGMENT_ID, fragmentId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navControllerView.inflate(this)
        // -1 is the default for a missing extra; inflate must already have run so that a
        // controller exists.
        navControllerView.startFragment(intent.getIntExtra(FRAGMENT_ID, -1))

        setupAppDialog(this.findViewById<ComposeView>(R.id.dialogComposeView))
    }
}
