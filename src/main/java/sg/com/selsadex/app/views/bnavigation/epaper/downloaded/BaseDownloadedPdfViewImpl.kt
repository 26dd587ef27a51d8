/*
 * Builds the downloaded-PDF screen from a view binding and switches it between list, empty and
 * error presentations. inflate creates the binding, makes the toolbar's back action finish the
 * activity, then installs a fresh adapter on the list. Later calls reach that adapter by casting
 * the list's adapter back to DownloadedPdfAdapter. The binding exists only from inflate until
 * dispose, and every member that touches it needs that window.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.databinding.ActivityDownloadedPdfBinding
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.adapter.DownloadedPdfAdapter
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners.OnPdfDownloadedClickListener

abstract class BaseDownloadedPdfViewImpl : DownloadedPdfView {
    /**
     * Nullable backing field so dispose can drop the view hierarchy; only inflate sets it.
     */
    private var _binding: ActivityDownloadedPdfBinding? = null
    /**
     * Throws if read before inflate or after dispose, because of the non-null assertion.
     */
    val binding: ActivityDownloadedPdfBinding
        get() = this._binding!!

    open fun setupRecyclerView() {
        binding.downloadedRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DownloadedPdfAdapter()
            val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.drawable.light_theme_spacing_divider)
            // If the divider drawable cannot be resolved, the decoration keeps its default
            // divider.
            drawable?.let { itemDecor.setDrawable(it) }
            addItemDecoration(itemDecor)
        }
    }

    override fun inflate(activity: AppCompatActivity, savedInstanceState: Bundle?): View? {
        _binding = ActivityDownloadedPdfBinding.inflate(activity.layoutInflater, null, false)
        setupToolbar(binding.toolbar) { activity.finish() }
        setupRecyclerView()

        return binding.root
    }

    /**
     * Item holders copy the adapter's listener when they are created, so set it before rows are
     * first shown.
     */
    override fun setAdapterClickListener(listener: OnPdfDownloadedClickListener) {
        (binding.downloadedRecyclerView.adapter as DownloadedPdfAdapter).setListener(listener)
    }

    override fun changeState(state: DownloadedPdfView.State) {
        when (state) {
            is DownloadedPdfView.State.RenderData -> {
                binding.emptyDownloadedPdfLayout.visibility = View.GONE
                (binding.downloadedRecyclerView.adapter as DownloadedPdfAdapter).setAll(state.list)
            }

            is DownloadedPdfView.State.EmptyPdf -> {
                // Shows the placeholder and clears the rows together, so old items never stay
                // visible behind it.
                binding.emptyDownloadedPdfLayout.visibility = View.VISIBLE
                (binding.downloadedRecyclerView.adapter as DownloadedPdfAdapter).setAll(listOf())
            }

            is DownloadedPdfView.State.Error -> {
                // Only a short toast: the current rows and the placeholder visibility stay as they
                // were.
                Toast.makeText(binding.root.context, state.error.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun dispose() {
        _binding = null
    }
}
