package sg.com.selsadex.app.views.bnavigation.epaper.detail.views

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.databinding.DrawerEpaperDetailBinding
import sg.com.selsadex.app.databinding.DrawerEpaperSearchBinding
import sg.com.selsadex.app.domains.toListPageData
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailActivityViewErrorHandler
import sg.com.selsadex.app.views.bnavigation.epaper.detail.adapters.DetailThumbnailAdapter
import sg.com.selsadex.app.views.bnavigation.epaper.detail.adapters.DetailViewPagerAdapter
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnDetailActivityViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.EpaperKeyboardUseCase
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.EpaperToolbarUseCase
import sg.com.selsadex.app.views.bnavigation.epaper.detail.views.callbacks.DetailActivityViewCallback
import sg.com.selsadex.app.views.bnavigation.epaper.detail.views.callbacks.DetailBottomSheetCallback
import sg.com.selsadex.appbt.databinding.ActivityEpaperDetailBinding
import sg.com.selsadex.appbt.databinding.ContentEpaperDetailBinding
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.DetailActivityView
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageSection
import sg.com.selsadex.dalvovik.models.PublicationPaper

/**
 * The e-paper issue screen: its pages in a pager, the sections as tabs and the page thumbnails in a
 * bottom sheet, a search box, and the bar with back and share. User events go through
 * DetailActivityViewCallback; the states come from the view model.
 */
abstract class BaseDetailActivityViewImpl(private val errorHandler: DetailActivityViewErrorHandler) :
    DetailActivityView {

    private val callback = DetailActivityViewCallback(this)
    private val toolbarUseCase = EpaperToolbarUseCase()
    private val keyboardUseCase = EpaperKeyboardUseCase()
    private val thumbnailAdapter = DetailThumbnailAdapter(callback)

    private lateinit var binding: ActivityEpaperDetailBinding
    private lateinit var contentBinding: ContentEpaperDetailBinding
    private lateinit var drawerBinding: DrawerEpaperDetailBinding
    private lateinit var searchBinding: DrawerEpaperSearchBinding
    private lateinit var bottomSheet: BottomSheetBehavior<View>
    private lateinit var pagerAdapter: DetailViewPagerAdapter

    private var state: DetailActivityView.State = DetailActivityView.State.DefaultState()
    private var barsShown = true

    override fun inflate(activity: BaseActivity, savedInstanceState: Bundle?): View {
        binding = ActivityEpaperDetailBinding.inflate(activity.layoutInflater)
        contentBinding = ContentEpaperDetailBinding.bind(binding.root.findViewById(R.id.contentEpaperDetail))
        drawerBinding = DrawerEpaperDetailBinding.bind(binding.root.findViewById(R.id.bottomSheetDetail))
        searchBinding = DrawerEpaperSearchBinding.bind(binding.root.findViewById(R.id.drawerSearch))

        pagerAdapter = DetailViewPagerAdapter(activity.supportFragmentManager)
        contentBinding.viewPager.adapter = pagerAdapter
        contentBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = callback.viewPagerSwiped(position)
        })

        drawerBinding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        drawerBinding.recyclerView.adapter = thumbnailAdapter
        drawerBinding.tabLayout.addOnTabSelectedListener(callback)
        drawerBinding.btnSearch.setOnClickListener(callback)
        binding.btnBack.setOnClickListener(callback)
        binding.btnShare.setOnClickListener(callback)
        searchBinding.inSearch.setOnEditorActionListener(callback)
        searchBinding.drawerSearch.visibility = View.GONE

        bottomSheet = BottomSheetBehavior.from(drawerBinding.bottomSheetDetail)
        bottomSheet.addBottomSheetCallback(DetailBottomSheetCallback(callback))

        return binding.root
    }

    override fun changeState(state: DetailActivityView.State) {
        this.state = state
        when (state) {
            is DetailActivityView.State.DefaultState, is DetailActivityView.State.ReadState -> {
                closeSearch()
                showBars(true)
            }
            is DetailActivityView.State.LoadingState -> {
                // nothing to show until the paper is loaded
            }
            is DetailActivityView.State.LoadedState -> showPaper(state.publicationPaper)
            is DetailActivityView.State.DisplaySearchResultState -> {
                closeSearch()
                showPaper(state.publicationPaper)
            }
            is DetailActivityView.State.ShareState -> showBars(false)
            is DetailActivityView.State.SearchQueryState -> {
                searchBinding.drawerSearch.visibility = View.VISIBLE
                keyboardUseCase(searchBinding.inSearch, true)
            }
            is DetailActivityView.State.ErrorState -> errorHandler.handle(binding.root.context, state.exception)
            is DetailActivityView.State.SearchErrorState -> errorHandler.handle(binding.root.context, state.exception)
        }
    }

    override fun backPressed(): DetailActivityView.ExitState = when (state) {
        is DetailActivityView.State.DisplaySearchResultState -> DetailActivityView.ExitState.DISPLAY_SEARCH
        // Back in share mode ends it (DetailActivity stops the pages' share mode on SHARE), so the view leaves
        // share mode too, as the close button's ClosedShare does: its bar is back and the next Back leaves.
        is DetailActivityView.State.ShareState -> DetailActivityView.ExitState.SHARE.also {
            changeState(DetailActivityView.State.DefaultState())
        }
        is DetailActivityView.State.SearchQueryState -> DetailActivityView.ExitState.SEARCH_QUERY
        else -> DetailActivityView.ExitState.NONE
    }

    /**
     * A tap on the page shows or hides the bar and the bottom sheet, but not in share mode: there a tap is for an area
     * (its share dialog), and the bar, which lies over the page's close button, stays away until share mode ends.
     */
    override fun singlePressed() {
        if (state !is DetailActivityView.State.ShareState) showBars(!barsShown)
    }

    /**
     * A zoomed page pans instead of turning.
     */
    override fun toggleZoom(value: DetailActivityView.ZOOM) = when (value) {
        DetailActivityView.ZOOM.ZOOMED_IN -> contentBinding.viewPager.disableSwipe()
        DetailActivityView.ZOOM.ZOOMED_OUT -> contentBinding.viewPager.enableSwipe()
    }

    override fun navigateToSection(section: PageSection) {
        val position = pagerAdapter.getItemPositionToUpdate(section.displayName, contentBinding.viewPager.currentItem)
        if (position >= 0) {
            setCurrentPage(position)
        }
    }

    override fun showToast(resId: Int) {
        Toast.makeText(binding.root.context, resId, Toast.LENGTH_SHORT).show()
    }

    override fun refreshPage(pageData: PageData) = thumbnailAdapter.refresh(pageData)

    override fun setCurrentPage(position: Int) {
        contentBinding.viewPager.currentItem = position
        thumbnailAdapter.selectedItem(position)
        drawerBinding.recyclerView.scrollToPosition(position)
        // Selecting the page's section tab moves nothing: the page is already in that section.
        val section = pagerAdapter.getSection(position)
        with(drawerBinding.tabLayout) {
            for (index in 0 until tabCount) {
                val tab = getTabAt(index)
                if (tab != null && (tab.tag as? PageSection)?.displayName == section && !tab.isSelected) {
                    tab.select()
                }
            }
        }
    }

    override fun setOnDetailActivityViewListener(listener: OnDetailActivityViewListener) =
        callback.setOnDetailActivityViewListener(listener)

    override fun dispose() {
        drawerBinding.tabLayout.removeOnTabSelectedListener(callback)
        errorHandler.dispose()
    }

    private fun showPaper(paper: PublicationPaper) {
        // The bar names the issue by its date, as the cover list does; the sheet counts its pages.
        binding.txtTitle.text = ZBDateUtil.parseCoverChineseDate(paper.date)
        drawerBinding.txtPages.text = binding.root.context.getString(
            R.string.epaper_number_of_pages, paper.listSection.sumOf { it.listPdf.size }
        )
        pagerAdapter.setAll(paper.listSection)
        val pages = paper.listSection.toListPageData()
        // A thumbnail that no stored download names would be read from an empty path (the root folder) and show
        // nothing: like the offline path (LoadPageErrorResumeObserver), it names the folder and its own file
        // name, so a thumbnail file there shows and otherwise the thumbnail's address loads.
        pages.mapNotNull { it.thumbnailData }.filter { it.download.filename.isEmpty() }.forEach {
            it.download.folderPath = EpaperUtil.getPdfDirectory(paper.publication, paper.date)
            it.download.filename = it.filename
        }
        thumbnailAdapter.setAll(pages)
        with(drawerBinding.tabLayout) {
            removeAllTabs()
            paper.listSection.forEach { addTab(newTab().setText(it.displayName).setTag(it), false) }
        }
        setCurrentPage(0)
    }

    private fun showBars(show: Boolean) {
        barsShown = show
        if (show) {
            toolbarUseCase.show(binding.appBarLayout, bottomSheet)
        } else {
            toolbarUseCase.hide(binding.appBarLayout, bottomSheet)
        }
    }

    private fun closeSearch() {
        if (searchBinding.drawerSearch.visibility == View.VISIBLE) {
            keyboardUseCase(searchBinding.inSearch, false)
            searchBinding.drawerSearch.visibility = View.GONE
        }
    }
}
