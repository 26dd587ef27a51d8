package com.valtalia.administration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import com.valtalia.administration.databinding.NativeAdministrationFragmentBinding
import com.valtalia.utility.getMaxNumberOfItemsInRow
import com.valtalia.utility.onDeleteClicked
import com.valtalia.utility.onLockClicked
import com.valtalia.utility.onUnlockClicked
import com.valtalia.utility.setSelectedIssues
import com.valtalia.utility.updateFullList

/**
 * The downloaded issues screen: the issues on the device in a grid under a header per publication. A tap
 * opens an issue (or offers delete, show and pause/resume for one that is not fully downloaded); the
 * menu's edit item starts selection, whose bottom bar deletes, locks or unlocks the picked issues.
 * The host activity, when it is a [Listener], hides its bottom navigation while the bar shows.
 */
class DownloadFragment : Fragment(), IssueItemAdapterListener {

    /** Told when the bottom navigation should make room for the selection bar or come back. */
    interface Listener {
        fun shouldShowBottomNav(show: Boolean)
    }

    enum class Selection(val number: Int) { OFF(0), DELETE(1) }

    lateinit var binding: NativeAdministrationFragmentBinding
    val mViewModel: DownloadViewModel by viewModels()
    var mAdapter: DownloadedAdapter? = null
    var mGridLayoutManager: GridLayoutManager? = null
    var selectMenuItem: MenuItem? = null
    var cancelMenuItem: MenuItem? = null
    var selectAllMenuItem: MenuItem? = null
    var deSelectAllMenuItem: MenuItem? = null
    var selection: Int = Selection.OFF.number
    val mListener: Listener? get() = activity as? Listener

    /** The action the reader opens issues with: the host's home action, passed as an argument. */
    val intentAction: String get() = arguments?.getString("homeIntentActionString").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NativeAdministrationFragmentBinding.inflate(inflater, container, false)
        val adapter = DownloadedAdapter(this)
        mAdapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), getMaxNumberOfItemsInRow())
        layoutManager.spanSizeLookup = IssueSpanSizeLookup(this)
        mGridLayoutManager = layoutManager
        binding.issuesRecyclerView.layoutManager = layoutManager
        binding.issuesRecyclerView.adapter = adapter
        binding.layoutBottomBar.ivDelete.setOnClickListener { onDeleteClicked() }
        binding.layoutBottomBar.ivLock.setOnClickListener { onLockClicked() }
        binding.layoutBottomBar.ivUnlock.setOnClickListener { onUnlockClicked() }
        requireActivity().addMenuProvider(DownloadMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        observeIssueList(adapter)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeEditMode() }
        return binding.root
    }

    override fun onDownloadedItemClicked(
        item: IssueItem?, position: Int?, selectorView: View?, lockView: ImageView?, lockMarker: ImageView?
    ) {
        // The row hands its lock marker as lockView too; only the selection toggles it here.
        IssueItemClickListener(this).onItemClicked(item, position ?: 0, selectorView, null, lockMarker)
    }

    /** The menu items are read out by their titles. */
    fun setupAccessibilityForMenuItems(menu: Menu) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            MenuItemCompat.setContentDescription(item, item.title)
        }
    }

    fun setDeSelectAll() {
        deSelectAllMenuItem?.isVisible = false
        selectAllMenuItem?.isVisible = true
        mViewModel.beingSelectedIssues?.clear()
        mViewModel.selectedPosition.clear()
        updateFullList(false)
        setSelectedIssues(mViewModel.beingSelectedIssues)
    }

    /** Ends the selection: nothing stays picked or checked. */
    fun clearAllData() {
        mViewModel.clearSelectionData()
        updateFullList(false)
    }

    fun showShowEmptyView(show: Boolean) {
        binding.tvEmptyText.visibility = if (show) View.VISIBLE else View.GONE
        binding.ivDownload.visibility = if (show) View.VISIBLE else View.GONE
        binding.issuesRecyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }
}
