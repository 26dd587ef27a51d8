/*
 * Shows a gallery of media items that the launch helper passes in through an Intent, together with
 * a start position and an article URL. The image list reaches the view model as a Koin parameter,
 * and the view model publishes it as LiveData that the activity forwards to the Koin-scoped view.
 * The position and URL are read straight from the intent. The view is inflated and set as content
 * before its position, listeners and images are applied.
 */
package sg.com.selsadex.appbt.views.gallery

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.ArticleShare
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.views.gallery.listeners.GalleryToolbarListener
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.enums.PublicationConfig

class GalleryActivity : BaseActivity() {

    private val galleryView by lazy { getKoinScope().get<GalleryActivityView>() }

    private val articleShare by lazy { getKoinScope().get<ArticleShare>() }

    private val loginManager by lazy { getKoinScope().get<LoginManager>() }

    /**
     * A missing intent or extra gives an empty list, so the gallery opens with no items rather
     * than failing.
     */
    private val viewModel by viewModel<GalleryActivityViewModel> {
        val images =
            intent?.getParcelableArrayListExtra<GalleryMedia>(KEY_IMAGE_LIST) ?: emptyList()
        parametersOf(images)
    }

    companion object {
        private const val KEY_IMAGE_LIST = "KEY_IMAGE_LIST"
        private const val KEY_GALLERY_URL = "KEY_GALLERY_URL"
        private const val KEY_GALLERY_POSITION = "KEY_GALLERY_POSITION"

        /**
         * The position is the index of the item to show first, and articleUrl defaults to empty
         * when there is nothing to share.
         */
        fun launch(context: Context, images: ArrayList<GalleryMedia>, articleUrl: String = "", position: Int) {
            context.startActivity(Intent(context, GalleryActivity::class.java).apply {
                putParcelableArrayListExtra(KEY_IMAGE_LIST, images)
                putExtra(KEY_GALLERY_URL, articleUrl)
                putExtra(KEY_GALLERY_POSITION, position)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(galleryView.inflate(this, savedInstanceState))

        galleryView.onBackPressed {
            onBackPressed()
        }
        // A missing position falls back to 0, the first item.
        val position = intent?.getIntExtra(KEY_GALLERY_POSITION, 0) ?: 0
        galleryView.setCurrentPosition(position)

        val url = intent?.getStringExtra(KEY_GALLERY_URL) ?: ""
        galleryView.setToolbarListeners(object : GalleryToolbarListener {
            override fun onShareClicked() {
                // For the TM publication a signup prompt is shown first, but sharing still happens
                // in every case.
                if (ProductConfig.getPublicationConfig() == PublicationConfig.TM) {
                    loginManager.showSignupPrompt()
                }
                articleShare.share(this@GalleryActivity, url)
            }

            override fun onCloseClicked() {
                finish()
            }

        })

        // The view model sets its value in init, so this observer gets the list once the activity
        // is started.
        viewModel.imagesLiveData.observe(this) { images ->
            galleryView.setImages(images)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view decides when to run this callback, which lets the screen follow the user's
        // orientation setting.
        galleryView.setUserOrientation {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }
}
