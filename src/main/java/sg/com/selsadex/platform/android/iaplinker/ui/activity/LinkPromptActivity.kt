package sg.com.selsadex.platform.android.iaplinker.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelLazy
import sg.com.selsadex.platform.android.iaplinker.ui.viewmodel.LinkPromptViewModel

/**
 * The link or login prompt of one link flow: it draws the prompt screen that [ScreenHolder] holds for the view
 * model's state, with the token, login flag and purchases its launcher passed under
 * [LinkPromptActivityLauncher.EXTRA_LAUNCH_PARAMETERS]. Back dismisses the linking.
 */
class LinkPromptActivity : ComponentActivity() {
    internal val viewModel: LinkPromptViewModel by ViewModelLazy(
        LinkPromptViewModel::class,
        LinkPromptActivityStoreProvider(this),
        LinkPromptActivityFactoryProvider,
        LinkPromptActivityCreationExtrasProvider(null, this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchParameters = IntentCompat.getParcelableExtra(
            intent,
            LinkPromptActivityLauncher.EXTRA_LAUNCH_PARAMETERS,
            LinkPromptActivityLauncher.LaunchParameters::class.java,
        )
        if (launchParameters == null) {
            finish()
            return
        }
        onBackPressedDispatcher.addCallback(this, onBackPressed = LinkPromptActivityOnCreate2(this))
        val content = LinkPromptActivityOnCreate3(this, launchParameters)
        setContent { content() }
    }
}
