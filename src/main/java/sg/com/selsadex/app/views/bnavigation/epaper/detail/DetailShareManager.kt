/*
 * Launches Android intents that act on a classified's contact details: sharing a page image,
 * composing an email, dialling or texting a number, and opening a website. Each method builds its
 * own intent and starts it from the given context. No state is kept between calls. The share
 * subject comes from the injected DetailShareUseCase, phone calls go through PermissionManager
 * first, and WebViewUtil is used only when the website intent finds no activity.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.app.utils.PermissionManager
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.DetailShareUseCase
import sg.com.selsadex.dalvovik.models.ClassifiedData

/**
 * Handles sharing of classifieds based on the classified's data
 */
class DetailShareManager(
    val permissionManager: PermissionManager
) : KoinComponent {
    /**
     * Resolved lazily through Koin on first access, so the use case must be registered in the Koin
     * graph before the first default share.
     */
    private val shareUseCase: DetailShareUseCase by inject()

    private val webViewUtil: WebViewUtil by inject()

    /**
     * Passed to every PermissionManager.request call from handleSharePhone, so the permission
     * result callback has to check for this same value, 123.
     */
    private val permissionRequestCode = 123

    /**
     *
     * Handle default share intent
     */
    fun handleShareDefault(
        context: Context,
        filePath: String,
        classifiedData: ClassifiedData
    ) {
        // The file path becomes a Uri through EpaperUtil.getUriForFile and is attached as
        // EXTRA_STREAM with type image/jpg, and the subject text comes from the classified data.
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_STREAM,
                EpaperUtil.getUriForFile(context, filePath)
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                shareUseCase.getShareSubject(classifiedData)
            )
            type = "image/jpg"
        }.also {
            val title = context.getString(R.string.epaper_share_title)
            // The chooser makes the user pick a target app every time, under the localized share
            // title.
            val chooser = Intent.createChooser(it, title)

            // Verify the intent will resolve to at least one activity
            if (it.resolveActivity(context.packageManager) != null) {
                // If no activity can handle the send intent, the method returns without starting
                // anything and without telling the caller.
                context.startActivity(chooser)
            }
        }
    }

    /**
     * Handle share email
     */
    fun handleShareEmail(context: Context, email: String) {
        // ACTION_SENDTO with a mailto: Uri built from the address limits matches to apps that
        // handle mailto. FLAG_ACTIVITY_NEW_TASK is set on this inner intent, not on the chooser
        // that is actually started.
        val intent = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", email, null)
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val title = context.getString(R.string.epaper_share_title)
        val chooser = Intent.createChooser(intent, title)

        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
        }
    }

    /**
     * Handle share phone
     */
    fun handleSharePhone(context: Context, phoneNumber: String, isCall: Boolean): Boolean {
        // Returns true only when a dialler or SMS chooser was started. Requesting permission, or
        // finding no app to handle the intent, gives false.
        if (isCall) {
            // When permission is missing, only a request is issued and nothing is dialled. The
            // caller has to call again after the permission is granted.
            if (!permissionManager.hasPermission(context)) {
                if (context is Fragment) {
                    permissionManager.request(context, permissionRequestCode)
                } else if (context is Activity) {
                    permissionManager.request(context, permissionRequestCode)
                }
            } else {
                // ACTION_DIAL opens the dialler with the number already filled in from the tel:
                // Uri, and the user places the call there.
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }

                if (intent.resolveActivity(context.packageManager) != null) {
                    // Unlike the share title, the chooser titles "Call" and "SMS" are fixed
                    // strings.
                    context.startActivity(Intent.createChooser(intent, "Call"))
                    return true
                }
            }
        } else {
            // An sms: Uri with ACTION_VIEW opens a messaging app addressed to the number.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("sms:$phoneNumber")
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, "SMS"))
                return true
            }
        }

        return false
    }

    /**
     * Handle share website
     */
    fun handleShareWebsite(context: Context, website: String) {
        val websiteUrl = if (website.startsWith("http://") || website.startsWith("https://")) {
            website
        } else {
            "http://$website"
        }

        // This method does not check resolveActivity first. It relies on ActivityNotFoundException
        // to detect that no browser is available.
        try {
            val webpage: Uri = Uri.parse(websiteUrl)
            val webIntent = Intent(Intent.ACTION_VIEW, webpage)
            context.startActivity(webIntent)
        } catch (es: ActivityNotFoundException) {
            webViewUtil.launchCustomTab(context, websiteUrl)
        }
    }
}
