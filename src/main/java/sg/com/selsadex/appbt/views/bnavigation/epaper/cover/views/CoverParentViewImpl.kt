/*
 * Supplies the cover screen's publication list and builds its view-pager adapter through Koin.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverViewPagerAdapter
import sg.com.selsadex.platformdata.enums.Publication

class CoverParentViewImpl(val fragment: Fragment) :
    BaseCoverParentView(fragment), KoinComponent {

    override fun getCoverViewPagerAdapter(): CoverViewPagerAdapter {
        // Koin resolves the adapter with this fragment and a freshly built publication list as
        // parameters. Whether each call returns a new adapter depends on how the module defines
        // it.
        return get<CoverViewPagerAdapter> { parametersOf(fragment, getPublications()) }
    }

    override fun getPublications(): List<Publication> {
        // Two ZaoBao entries, keyed "zb" and "sm", each with a normal and a selected logo
        // drawable, passed to the adapter in this order.
        return listOf(
            Publication.ZaoBao("zb", R.drawable.ic_cover_zb_logo, R.drawable.ic_cover_zb_logo_selected),
            Publication.ZaoBao("sm", R.drawable.ic_cover_sm_logo, R.drawable.ic_cover_sm_logo_selected),

        )
    }
}
