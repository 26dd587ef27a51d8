/*
 * Shows a full-screen dialog with a cropped snapshot of one e-paper page and a set of share
 * buttons. The Builder fills the dialog's fields, then show() runs createImage on an IO thread.
 * createImage lays out a preview the size of the crop box, gets the PDF bytes from the callback,
 * crops them through the use case and saves a JPEG. The saved path, or an error, reaches
 * EpaperShareObserver on the main thread, and the observer sets the view's state. Koin modules are
 * loaded when the dialog is constructed and unloaded in dismiss.
 */
package sg.com.selsadex.dalvovik.views.share

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.dalvovik.R
import sg.com.selsadex.dalvovik.di.moduleShare
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.utils.KoinInjector

/**
 * A dialog that shows an image preview of an e-paper and buttons to perform various actions.
 */
class EpaperShareDialog private constructor(
    context: Context,
    private val callback: OnShareCallback
) : Dialog(context, R.style.Epaper_ShareDialog), KoinComponent {

    private val modules = listOf(moduleShare)

    private var primaryLogoId: Int = DEFAULT_VALUE
    private var secondaryLogoId: Int = DEFAULT_VALUE

    private var date: String = ""
    private var pageData: PageData = PageData()
    private var pdfPath: String = ""
    private var croppedDirectory: String = ""
    /**
     * The width and height of this box set both the preview layout size and, after scaling, the
     * size of the cropped bitmap.
     */
    private var cropCoordinate = Box()

    private val buttons: ArrayList<ShareButton> = arrayListOf()
    private val useCase: EpaperShareUseCase by inject()
    private var analyticData: ClassifiedData = ClassifiedData()

    private val view: EpaperShareView by inject()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before the observer below. The injected view must not be resolved before its module is
     * loaded.
     */
    init {
        KoinInjector.loadModules(modules)
    }

    // Created after the modules are loaded, since it resolves the injected view
    private val observer: EpaperShareObserver = EpaperShareObserver(this, view)

    init {
        view.inflate(this)
    }

    /**
     * The pending image job is disposed before the modules are unloaded, so no result reaches a
     * released view. The observer's error path also calls this method.
     */
    override fun dismiss() {
        observer.dispose()
        view.dispose()
        KoinInjector.unloadModules(modules)
        super.dismiss()
    }

    override fun show() {
        window?.attributes = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }

        // Subscribing calls the observer's onSubscribe at once, so the Loading state is set before
        // the dialog becomes visible.
        Single
            .create<String>(::createImage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        super.show()
    }

    /**
     * Creates the share e-paper bitmap
     */
    private fun createImage(emitter: SingleEmitter<String>) {
        val previewView = view.createPreviewLayout(
            layoutInflater,
            cropCoordinate.width(),
            cropCoordinate.height()
        )

        val bitmap = useCase.convertViewToBitmap(previewView).apply {
            view.populate(this, primaryLogoId, secondaryLogoId, date)
        }

        // If crop returns null, saving is skipped and imagePath stays null. Exceptions thrown by
        // openPdf or saveBitmapAsFile are passed by Single.create to the observer's onError.
        val imagePath = useCase.crop(callback.openPdf(File(pdfPath), pageData), cropCoordinate)?.let {
            useCase.saveBitmapAsFile(it, croppedDirectory)
        }

        if (imagePath == null) {
            emitter.onError(Throwable())
        } else {
            // Buttons are populated before success is emitted, so they are ready when the Loaded
            // state arrives.
            view.populateButtons(callback, buttons, analyticData)
            emitter.onSuccess(imagePath)
        }
    }

    /**
     * Callback to open the PDF and to report a click on one of the share buttons.
     */
    interface OnShareCallback {

        @Throws(IOException::class)
        fun openPdf(file: File, pageData: PageData?): ByteArray
        fun shareClicked(viewId: Int, imagePath: String, classifiedData: ClassifiedData)
    }

    /**
     * A builder of the [EpaperShareDialog]
     */
    class Builder(context: Context, private val callback: OnShareCallback) {

        /**
         * Constructing the dialog here already loads the Koin modules and inflates the view. Every
         * setter changes this one instance, and build returns it, so repeated builds return the
         * same dialog.
         */
        private val dialog: EpaperShareDialog = EpaperShareDialog(context, callback)

        fun setCroppedDirectory(path: String): Builder = dialog.run {
            croppedDirectory = path
            this@Builder
        }

        fun setCropCoordinate(
            x: Float,
            y: Float,
            x1: Float,
            y1: Float
        ): Builder = dialog.run {
            cropCoordinate = Box(x, y, x1, y1)
            this@Builder
        }

        fun setPdfPath(path: String): Builder = dialog.run {
            pdfPath = path
            this@Builder
        }

        fun setPrimaryLogo(resourceId: Int): Builder = dialog.run {
            primaryLogoId = resourceId
            this@Builder
        }

        fun setSecondaryLogo(resourceId: Int): Builder = dialog.run {
            secondaryLogoId = resourceId
            this@Builder
        }

        fun setPageData(pageData: PageData?): Builder = dialog.run {
            // A null argument keeps the current PageData, which is an empty PageData() unless it
            // was set earlier.
            pageData?.let { this.pageData = it }
            this@Builder
        }

        fun setDate(date: String): Builder = dialog.run {
            this.date = date
            this@Builder
        }

        fun addButton(button: ShareButton): Builder = dialog.run {
            buttons.add(button)
            this@Builder
        }

        fun setAnalyticData(classifiedData: ClassifiedData): Builder = dialog.run {
            analyticData = classifiedData
            this@Builder
        }

        fun build(): EpaperShareDialog = dialog
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
