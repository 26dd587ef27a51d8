package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners

/**
 * Control callback interface between parent and child fragment for ViewPager
 * */


interface CoverAppBarAction {

    fun onClickDelete(viewPagerPosition: Int)

    fun onClickMore(viewPagerPosition: Int)

    /**
     * The default does nothing, so only implementers that override it react to back.
     */
    fun onBackClicked()  {
        // To be overriden if a fragment decides handling onBackClicked itself
    }

}
