/*
 * The concrete TTS status observer passes its context, article use case and service bind manager
 * straight to the base class, which holds all of the behaviour.
 */
package sg.com.selsadex.app.views.details.observers

import android.content.Context
import sg.com.selsadex.app.utils.service.OnClearFromRecentService
import sg.com.selsadex.app.utils.service.ServiceBindManager
import sg.com.selsadex.app.views.details.usecases.ArticleManagementUseCase

internal class BackgroundServiceTTSStatusObserver(
    context: Context,
    private val articleManagementUseCase: ArticleManagementUseCase,
    serviceBindManager: ServiceBindManager<OnClearFromRecentService>
) : BaseBackgroundServiceTTSStatusObserver(
    context,
    articleManagementUseCase,
    serviceBindManager
)
