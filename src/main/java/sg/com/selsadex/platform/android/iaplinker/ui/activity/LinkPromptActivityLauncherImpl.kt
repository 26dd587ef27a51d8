/*
 * Starts the link prompt through the host activity's result registry, then clears the shared
 * ScreenHolder state when the prompt returns.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

internal class LinkPromptActivityLauncherImpl : LinkPromptActivityLauncher {

    override fun launch(
        context: ComponentActivity,
        launchParameters: LinkPromptActivityLauncher.LaunchParameters,
    ) {
        val linkPromptActivityIntent = Intent(context, LinkPromptActivity::class.java).apply {
            // The whole LaunchParameters object goes in as one parcel under the shared key.
            putExtra(LinkPromptActivityLauncher.EXTRA_LAUNCH_PARAMETERS, launchParameters)
        }

        // Clear the shared screens once the prompt returns
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = context.activityResultRegistry.register(
            "link-prompt-launch-key",
            ActivityResultContracts.StartActivityForResult()
        ) {
            // This runs on every result, whether OK or cancelled, so the linker and screens kept
            // for the prompt are dropped whenever it closes.
            ScreenHolder.reset()
            launcher.unregister()
        }
        launcher.launch(linkPromptActivityIntent)
    }

    companion object
}
