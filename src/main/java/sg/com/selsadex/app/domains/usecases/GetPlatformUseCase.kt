/*
 * Reports Platform.ANDROID_FLEX on every call to execute.
 */
package sg.com.selsadex.app.domains.usecases

import android.content.Context
import sg.com.selsadex.network.publications.Platform

class GetPlatformUseCase(context: Context) {
    fun execute(): Platform {
        return Platform.ANDROID_FLEX
    }
}
