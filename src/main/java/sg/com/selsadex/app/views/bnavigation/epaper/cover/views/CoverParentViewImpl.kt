/*
 * Fills in the cover parent view for two ZaoBao publications, "zb" and "sm". Each has a logo and a
 * selected logo, and only "sm" has its last flag set to true. The pager adapter is fetched from
 * Koin with the fragment and this list as parameters, and both getters run anew on each read.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverViewPagerAdapter
import sg.com.selsadex.platformdata.enums.Publication

class CoverParentViewImpl(
    val fragment: Fragment
) : BaseCoverParentView(fragment), KoinComponent {
    //region Properties
    override val publications: List<Publication>
        get() = listOf(
            Publication.ZaoBao("zb", R.drawable.ic_cover_zb_logo, R.drawable.ic_cover_zb_logo_selected, false),
            Publication.ZaoBao("sm", R.drawable.ic_cover_sm_logo, R.drawable.ic_cover_sm_logo_selected, true)
        )

    override val coverViewPagerAdapter: CoverViewPagerAdapter
        get() = get { parametersOf(fragment, publications) }
    //endregion
}
