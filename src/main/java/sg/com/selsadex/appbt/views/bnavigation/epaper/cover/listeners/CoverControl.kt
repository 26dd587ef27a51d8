package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners

/**
 * Control callback interface between parent and child fragment for ViewPager
 * */
interface CoverControl {

    /**
     * Child-side counterpart of CoverAppBarAction; the page itself needs no position.
     */
    fun onClickDelete()

    fun onClickMore()

}
