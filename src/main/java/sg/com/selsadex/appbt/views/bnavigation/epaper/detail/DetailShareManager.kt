/*
 * Builds and launches Android intents that share an e-paper page image or open a classified's
 * email, phone, SMS or website contact. Each handler builds its own intent. All but the website
 * handler wrap it in a system chooser and start it only when some activity resolves the intent, so
 * if no app can handle it nothing happens. The share subject comes from the injected
 * DetailShareUseCase, and the website fallback goes through WebViewUtil; Koin resolves both
 * lazily. The phone handler reports whether it started an activity, and when dialing lacks
 * permission it may request it instead of dialing.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.appbt.utils.PermissionManager
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases.DetailShareUseCase
import sg.com.selsadex.dalvovik.models.ClassifiedData

class DetailShareManager(private val permissionManager: PermissionManager) : KoinComponent {

  private val shareUseCase: DetailShareUseCase by inject()
  private val webViewUtil: WebViewUtil by inject()
  /**
   * Request code passed with every permission request made by handleSharePhone.
   */
  private val permissionRequestCode = 123

  fun handleShareDefault(
    context: Context,
    filePath: String,
    classifiedData: ClassifiedData
  ) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    // EpaperUtil turns the local file path into the URI that the receiving app reads the image
    // from.
    shareIntent.putExtra(
      Intent.EXTRA_STREAM, EpaperUtil.getUriForFile(context, filePath)
    )
    shareIntent.putExtra(
      Intent.EXTRA_SUBJECT, shareUseCase.getShareSubject(classifiedData)
    )
    shareIntent.type = "image/jpg"
    val shareTitle = context.getString(R.string.epaper_share_title)
    val chooser = Intent.createChooser(shareIntent, shareTitle)
    // The inner intent is what gets resolved, not the chooser, so the chooser opens only when at
    // least one app accepts an image send.
    if (shareIntent.resolveActivity(context.packageManager) != null) {
      context.startActivity(chooser)
    }
  }

  fun handleShareEmail(
    context: Context,
    email: String
  ) {
    // The mailto URI carries only the recipient, so the mail app opens with an empty draft
    // addressed to it.
    val shareIntent = Intent(
      Intent.ACTION_SENDTO,
      Uri.fromParts("mailto", email, null)
    )
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val shareTitle = context.getString(R.string.epaper_share_title)
    val chooser = Intent.createChooser(shareIntent, shareTitle)
    if (shareIntent.resolveActivity(context.packageManager) != null) {
      context.startActivity(chooser)
    }
  }

  fun handleSharePhone(
    context: Context,
    phoneNumber: String,
    isCall: Boolean
  ): Boolean {
    if (isCall) {
      // Without permission it asks for it and skips dialing, ending at return false, so the caller
      // has to trigger the call again afterwards.
      if (permissionManager.hasPermission(context).not()) {
        if (context is Fragment) {
          permissionManager.request(context, permissionRequestCode)
        } else if (context is Activity) {
          permissionManager.request(context, permissionRequestCode)
        }
      } else {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val shareIntent = Intent(
          Intent.ACTION_DIAL,
          Uri.parse("tel:$phoneNumber")
        )
        val shareTitle = "Call"
        if (shareIntent.resolveActivity(context.packageManager) != null) {
          context.startActivity(Intent.createChooser(shareIntent, shareTitle))
          return true
        }
      }
    } else {
      val shareIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("sms:$phoneNumber")
      )
      val shareTitle = "SMS"
      if (shareIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(Intent.createChooser(shareIntent, shareTitle))
        return true
      }
    }
    // Reached when permission was missing or when no activity resolved the dial or SMS intent.
    return false
  }

  fun handleShareWebsite(context: Context, website: String) {
    val fixedUrl =
      if (website.startsWith("http://") || website.startsWith("https://")) {
        website
      } else {
        "http://$website"
      }

    try {
      val shareIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(fixedUrl)
      )
      // There is no resolveActivity check here, so a missing browser surfaces as
      // ActivityNotFoundException, and the catch below opens a custom tab with the same URL
      // instead.
      context.startActivity(shareIntent)
    } catch (ex: ActivityNotFoundException) {
      webViewUtil.launchCustomTab(context, fixedUrl)
    }
  }
}
