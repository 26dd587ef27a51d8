/*
 * Reports one fixed platform value regardless of context or state.
 */
package sg.com.selsadex.appbt.domains.usecases

import android.content.Context
import sg.com.selsadex.network.publications.Platform

class GetPlatformUseCase(context: Context) {
    fun execute(): Platform = Platform.ANDROID_FLEX
}
