/*
 * Selection state lives in the view model: mSelectionType says whether a tap opens or picks a
 * bookmark, and mSelectionMap holds the picked rows keyed by bookmark id. Row taps come back
 * through onBookmarkClicked, while the menu item and the selection bar's delete button both lead
 * through setSelectionMode, which resets the map and rebuilds the adapter's list each time the
 * mode changes. viewModel is lateinit and is only assigned in onCreateView, so the options menu
 * callbacks depend on the view having been created before they read it.
 */
package com.valtalia.bookmark.view

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.valtalia.bookmark.BookmarkSelectionType
import com.valtalia.bookmark.R
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.bookmark.databinding.FragmentBookmarkBinding
import com.valtalia.bookmark.repo.BookmarkRepository
import com.valtalia.bookmark.viewmodels.BookmarkViewModel
import com.valtalia.bookmark.viewmodels.BookmarkViewModelFactory
import kotlinx.coroutines.launch

/**
 * The reader's bookmark list: bookmarks grouped by publication and issue; a tap opens one through the
 * host's [OnBookmarkListener], a left swipe deletes it (with undo), and the select menu item marks
 * several for deletion.
 */
class BookmarkFragment : Fragment(), OnBookMarkClickedListener {
    lateinit var binding: FragmentBookmarkBinding
    lateinit var viewModel: BookmarkViewModel
    /**
     * Set in onCreateView; it stays null before that, so the safe calls below do nothing until the
     * list exists.
     */
    internal var mAdapter: BookmarkAdapter? = null
    var mSnackbar: Snackbar? = null

    /** The select item of the menu; shown once the list holds bookmarks. */
    var menuItem: MenuItem? = null

    /**
     * Looked up again on each use; null when the fragment is detached or the host does not
     * implement the interface, and then taps and mode changes are not reported.
     */
    private val bookmarkListener: OnBookmarkListener? get() = activity as? OnBookmarkListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are not called for
        // this fragment.
        @Suppress("DEPRECATION") setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        val application = requireActivity().application
        // The provider is scoped to this fragment, so the factory only builds a new view model
        // when none is kept for it yet, and selection state survives a configuration change.
        viewModel = ViewModelProvider(this, BookmarkViewModelFactory(BookmarkRepository(application), application))
            .get(BookmarkViewModel::class.java)
        val adapter = BookmarkAdapter(this)
        mAdapter = adapter
        binding.rvBookmark.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBookmark.adapter = adapter
        // The non-null assertion throws if the drawable cannot be loaded; the callback gets the
        // icon's full height and half its width.
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_epaper_delete)!!
        // The CLEAR mode makes anything drawn with this paint erase the pixels under it.
        val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        ItemTouchHelper(
            BookmarkSwipeCallback(this, clearPaint, ColorDrawable(Color.RED), icon.intrinsicHeight, icon.intrinsicWidth / 2, icon)
        ).attachToRecyclerView(binding.rvBookmark)
        binding.layoutSelectionBar.ivDelete.setOnClickListener { confirmDeleteSelected() }
        // Launched in the view's lifecycle scope, so the block is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { BookmarkFragmentInitViewBlock(this@BookmarkFragment, adapter).invoke() }
        return binding.root
    }

    @Deprecated("Options menu of the host's action bar")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bookmark_menu, menu)
        menuItem = menu.findItem(R.id.editMenuItem)
        // With no real bookmarks (size 0) the select item stays hidden, so selection cannot start
        // on an empty list.
        menuItem?.isVisible = viewModel.getRealBookmarkDataSize() > 0
    }

    @Deprecated("Options menu of the host's action bar")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the select item is handled here; every other item goes to the default handling.
        if (item.itemId != R.id.editMenuItem) {
            @Suppress("DEPRECATION") return super.onOptionsItemSelected(item)
        }
        // Acts as a toggle: in VIEW mode this enters selection (true), in SELECTION mode it leaves
        // it (false).
        setSelectionMode(viewModel.mSelectionType == BookmarkSelectionType.VIEW)
        return true
    }

    override fun onBookmarkClicked(item: BookmarkWrapper, position: Int) {
        // A row without data is ignored in both modes.
        val data = item.data ?: return
        if (viewModel.mSelectionType == BookmarkSelectionType.VIEW) {
            bookmarkListener?.onBookmarkClicked(data)
            return
        }
        item.isSelected = !item.isSelected
        // Tapping the same row twice adds and then removes its entry; the count shown follows the
        // map's size.
        if (item.isSelected) viewModel.mSelectionMap[data.id] = item else viewModel.mSelectionMap.remove(data.id)
        mAdapter?.notifyItemChanged(position)
        showSelectedCount()
    }

    /**
     * The map is cleared both when entering and when leaving selection, so picks never carry over
     * from an earlier round.
     */
    private fun setSelectionMode(selecting: Boolean) {
        viewModel.mSelectionType = if (selecting) BookmarkSelectionType.SELECTION else BookmarkSelectionType.VIEW
        viewModel.mSelectionMap.clear()
        bookmarkListener?.shouldShowBookmarkSelectionView(selecting)
        binding.layoutSelectionBar.root.visibility = if (selecting) View.VISIBLE else View.GONE
        // Each row is replaced by a copy with its check cleared and its checkbox shown or hidden,
        // so the adapter is given changed items rather than the old ones mutated in place.
        mAdapter?.let { adapter ->
            adapter.submitList(adapter.currentList.map { it.copy(isSelected = false, isSelectionEnabled = selecting) })
        }
        showSelectedCount()
    }

    /**
     * The text is the formatted string with the map's size, e.g. three picked rows give the count
     * 3.
     */
    private fun showSelectedCount() {
        binding.layoutSelectionBar.tvSelectedText.text =
            getString(R.string.text_bookmarks_selected, viewModel.mSelectionMap.size)
    }

    private fun confirmDeleteSelected() {
        // With nothing picked, the delete button does nothing and no dialog appears.
        if (viewModel.mSelectionMap.isEmpty()) return
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.confirm_delete_title)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deleteSelectedBookmark()
                // Runs after deleteSelectedBookmark, because setSelectionMode clears mSelectionMap
                // and returns the list to VIEW mode.
                setSelectionMode(false)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object
}
