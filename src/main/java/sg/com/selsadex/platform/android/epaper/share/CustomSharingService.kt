package sg.com.selsadex.platform.android.epaper.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valtalia.enews.external.serviceapi.LibServiceHandler
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.sharing.ISharingService
import com.valtalia.lib.enews.R

/**
 * The e-paper's sharing service, registered by CCIApplicationImpl for the app flavor it was
 * created with. An article is shared as its content link, pointed at the viewed article by
 * [ResolveContentSharingUriUseCase], through the system chooser; page crops use the
 * [ISharingService] defaults.
 */
class CustomSharingService(
    private val appFlavor: String,
    private val resolveContentSharingUri: ResolveContentSharingUriUseCase = ResolveContentSharingUriUseCase(),
) : LibServiceHandler(), ISharingService {

    override fun setupService(pContext: Context?) {}

    override fun shareArticle(context: Context, issue: Issue, article: Article, viewedArticle: Article, uri: Uri?) {
        val shareUri = resolveContentSharingUri.execute(viewedArticle, uri) ?: return
        val sharingIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_SUBJECT, issue.publicationName)
            .putExtra(Intent.EXTRA_TEXT, shareUri.toString())
            .setType("text/plain")
        context.startActivity(
            Intent.createChooser(sharingIntent, context.getString(R.string.share))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
