/*
 * Builds and drives the e-paper share dialog. inflate sets the dialog's content,
 * createPreviewLayout picks a preview layout by aspect ratio and keeps its views for populate, and
 * populateButtons builds one button per ShareButton. changeState then reacts to loading: on Loaded
 * it records the image path, sizes the content from the decoded image and animates it in, handing
 * the views and buttons to DialogAnimationListener. inflate must run before populateButtons and
 * changeState, and dispose drops the binding.
 */
package sg.com.selsadex.dalvovik.views.share

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import sg.com.selsadex.dalvovik.R
import sg.com.selsadex.dalvovik.databinding.DirectorShareBinding
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.utils.Utils

internal class EpaperShareViewImpl : EpaperShareView {
    companion object {
        /**
         * Height-to-width ratios at or below this use the horizontal preview, ratios above it up
         * to SQUARE_THRESHOLD use the square one, and higher ratios use the vertical one.
         */
        private const val HORIZONTAL_THRESHOLD = 0.7f
        private const val SQUARE_THRESHOLD = 1.3f
    }

    private var binding: DirectorShareBinding? = null
    private var primaryImageView: AppCompatImageView? = null
    private var secondaryImageView: AppCompatImageView? = null
    private var croppedImageView: AppCompatImageView? = null
    private var dateTextView: AppCompatTextView? = null
    /**
     * Filled by populateButtons and passed to the animation listener once an image loads; the
     * buttons are inflated here without being attached to any parent.
     */
    private val shareButtons = arrayListOf<AppCompatImageButton>()
    /**
     * Stays empty until a Loaded state arrives, so a share button clicked before then passes an
     * empty path to the callback.
     */
    private var imagePath: String = ""

    override fun inflate(dialog: Dialog) {
        val inflater = LayoutInflater.from(dialog.context)
        binding = DirectorShareBinding.inflate(inflater).apply {
            dialog.setContentView(root)

            // Tapping anywhere on the root dismisses the dialog.
            root.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun createPreviewLayout(
        inflater: LayoutInflater,
        width: Float,
        height: Float
    ): View {
        // Example: 1000 wide by 600 high gives 0.6, the horizontal layout; 1000 by 1200 gives 1.2,
        // the square one; 1000 by 2000 gives 2.0, the vertical one.
        val ratio = height / width

        val view = when {
            ratio <= HORIZONTAL_THRESHOLD -> {
                inflater.inflate(R.layout.director_share_horizontal, null)
            }

            ratio <= SQUARE_THRESHOLD -> {
                inflater.inflate(R.layout.director_share_square, null)
            }

            else -> {
                inflater.inflate(R.layout.director_share_vertical, null)
            }
        }

        // These views are kept so populate can fill them; until this runs they are null, and
        // populate's safe calls do nothing.
        croppedImageView = view.findViewById(R.id.croppedImageView)
        primaryImageView = view.findViewById(R.id.primaryImageView)
        secondaryImageView = view.findViewById(R.id.secondaryImageView)
        dateTextView = view.findViewById(R.id.dateTextView)

        return view
    }

    override fun populate(
        bitmap: Bitmap,
        primaryLogoId: Int,
        secondaryLogoId: Int,
        date: String
    ) {
        croppedImageView?.setImageBitmap(bitmap)
        primaryImageView?.setImageResource(primaryLogoId)
        secondaryImageView?.setImageResource(secondaryLogoId)
        dateTextView?.text = date
    }

    override fun visibilitySecondaryLogo(secondaryLogoId: Int) {
        // A logo id of zero hides the secondary logo; any other id shows it.
        if (secondaryLogoId == 0) {
            secondaryImageView?.isVisible = false
        } else {
            secondaryImageView?.isVisible = true
        }
    }

    override fun populateButtons(
        callback: EpaperShareDialog.OnShareCallback,
        list: List<ShareButton>,
        classifiedData: ClassifiedData
    ) {
        // Clearing first means a second call replaces the buttons rather than adding duplicates.
        shareButtons.clear()

        val inflater = LayoutInflater.from(binding!!.root.context)

        list.forEach {
            // Passing buttonsLayout with attachToRoot false gives the button that parent's layout
            // params without adding it to the parent.
            val imageButton = inflater.inflate(
                R.layout.director_share_button_template,
                binding!!.buttonsLayout,
                false
            ) as AppCompatImageButton

            imageButton.apply {
                id = it.id
                setImageResource(it.drawableId)
                setBackgroundResource(it.backgroundId)

                setOnClickListener {
                    // Here id is the button's own id, set from the ShareButton, and imagePath is
                    // read at click time, not when the button is built.
                    callback.shareClicked(id, imagePath, classifiedData)
                }
            }

            shareButtons.add(imageButton)
        }
    }

    override fun changeState(state: EpaperShareView.State) {
        when (state) {
            is EpaperShareView.State.Loading -> {
                binding!!.progressBar.isVisible = true
            }
            is EpaperShareView.State.Loaded -> {
                imagePath = state.imagePath

                // The image is decoded from the path to read its size, and the content is sized by
                // the factor from Utils.calculateScale: for example, 800 by 1200 with a scale of
                // 0.5 becomes 400 by 600.
                val bitmap = BitmapFactory.decodeFile(imagePath)
                val width = bitmap.width.toFloat()
                val height = bitmap.height.toFloat()

                val scale = Utils.calculateScale(binding!!.root.context, width, height)

                binding!!.contentLayout.apply {
                    layoutParams.width = (width * scale).toInt()
                    layoutParams.height = (height * scale).toInt()

                    // The content starts at a tenth of its size and grows to full size; the
                    // listener receives the progress bar, the image view, the buttons layout, the
                    // path and the buttons.
                    scaleX = 0.1f
                    scaleY = 0.1f

                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setListener(
                            DialogAnimationListener(
                                binding!!.progressBar,
                                binding!!.imageView,
                                binding!!.buttonsLayout,
                                imagePath,
                                shareButtons
                            )
                        )
                        .start()
                }
            }
            is EpaperShareView.State.Error -> {
                state.ex
            }
        }
    }

    override fun dispose() {
        // After this, populateButtons and changeState fail on their !! access, so neither may be
        // called again.
        binding = null
    }
}
