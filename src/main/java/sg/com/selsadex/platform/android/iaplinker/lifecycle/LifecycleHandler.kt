package sg.com.selsadex.platform.android.iaplinker.lifecycle

import android.app.Application
import androidx.lifecycle.Lifecycle
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters

/** Starts the linker's verify flow from the app's lifecycle. */
internal interface LifecycleHandler {
    fun installInLifecycle(application: Application, lifecycle: Lifecycle, promptScreenParameters: PromptScreenParameters)
}
