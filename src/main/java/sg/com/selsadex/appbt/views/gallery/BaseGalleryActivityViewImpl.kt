/*
 * Builds the gallery screen's view. inflate creates the layout, gives the view pager a
 * GalleryAdapter and a page-change listener, and keeps the root view for later calls. Those later
 * calls fill in images, update the page counter and wire the toolbar and back buttons. They look
 * up views on rootView and do nothing while it is null, so inflate must run first. The counter
 * shows pages one-based, while the pager and the pageNo arguments are zero-based.
 */
package sg.com.selsadex.appbt.views.gallery

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.views.gallery.adapter.GalleryAdapter
import sg.com.selsadex.appbt.views.gallery.listeners.GalleryPageChangeListener
import sg.com.selsadex.appbt.views.gallery.listeners.GalleryToolbarListener

open class BaseGalleryActivityViewImpl : GalleryActivityView {

    internal var rootView: View? = null
    /**
     * Set only in inflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var pageChangeListener: GalleryPageChangeListener

    override fun inflate(
        activity: FragmentActivity,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the layout is not attached to any view here; the view
        // returned at the end is the one to attach.
        rootView = activity.layoutInflater.inflate(
                R.layout.activity_gallery, null,
                false
            )

        pageChangeListener = GalleryPageChangeListener(this@BaseGalleryActivityViewImpl)

        val fm = activity.supportFragmentManager
        val listener = pageChangeListener
        bindViewPager(fm, listener)
        return rootView
    }

    override fun setImages(images: List<GalleryMedia>) {
        rootView?.let { view ->
            val adapter = view.findViewById<HackyViewPager>(R.id.viewPager).adapter as GalleryAdapter
            // The cast relies on bindViewPager having installed a GalleryAdapter during inflate.
            adapter.setList(images)
            view.findViewById<TextView>(R.id.totalImages).text = images.size.toString()
        }
    }

    override fun setCurrentPosition(pageNo: Int) {
        rootView?.let { view ->
            view.findViewById<TextView>(R.id.currentImagePos).text = "${pageNo + 1}"
            val viewPager = view.findViewById<HackyViewPager>(R.id.viewPager)
            // The scroll is posted to the pager's message queue rather than done at once, so it
            // runs later on the UI thread. For example, pageNo 2 shows "3" immediately and moves
            // the pager to its third page afterwards.
            viewPager.post(ScrollToPageRunnable(viewPager, pageNo))
        }
    }

    /**
     * Updates only the counter text; the pager itself is not moved.
     */
    override fun setCurrentPage(pageNo: Int) {
        rootView?.let { view ->
            view.findViewById<TextView>(R.id.currentImagePos).text = "${pageNo + 1}"
        }
    }

    override fun setToolbarListeners(galleryToolbarListener: GalleryToolbarListener) {
        rootView?.let { view ->
            view.findViewById<AppCompatImageView>(R.id.imageViewClose).setOnClickListener { galleryToolbarListener.onCloseClicked() }
            view.findViewById<AppCompatImageView>(R.id.imageViewShare).setOnClickListener { galleryToolbarListener.onShareClicked() }
        }
    }

    override fun onBackPressed(func: () -> Unit) {
        rootView?.let { view ->
            view.findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener { func() }
        }
    }

    override fun setUserOrientation(func: () -> Unit) {
        func()
    }

    private fun bindViewPager(
        fm: FragmentManager,
        listener: GalleryPageChangeListener
    ) {
        rootView?.let { view ->
            view.findViewById<HackyViewPager>(R.id.viewPager).adapter = GalleryAdapter(fm)
            view.findViewById<HackyViewPager>(R.id.viewPager).addOnPageChangeListener(listener)
            // Called directly so the listener handles page 0 once at bind time, before any swipe
            // occurs.
            listener.onPageSelected(0)
        }
    }
}
