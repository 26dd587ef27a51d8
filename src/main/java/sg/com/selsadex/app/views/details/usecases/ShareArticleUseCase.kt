/*
 * Declares article sharing on top of BaseArticleUseCase, with an optional launcher for callers
 * wanting a share result.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface ShareArticleUseCase : BaseArticleUseCase {

    fun hasUrl(articleId: String): Boolean
    fun share(
        context: Context,
        articleId: String,
        shareResultLauncher: ActivityResultLauncher<Intent>? = null
    )
}
