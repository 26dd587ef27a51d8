/*
 * Handles attachment clicks by handing the attachment url and the stored context straight to the
 * fragment view model's launchUrl, with no checks here.
 */
package sg.com.selsadex.app.views.details.listeners

import android.content.Context
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.platformdata.models.network.ArticleAttachment

class DetailsAttachmentClickListener(private val context: Context, private val vm: ArticleDetailsFragmentViewModel) :
    AttachmentClickListener {
    override fun onClick(attachment: ArticleAttachment) {
        vm.launchUrl(context, attachment.url)
    }
}
