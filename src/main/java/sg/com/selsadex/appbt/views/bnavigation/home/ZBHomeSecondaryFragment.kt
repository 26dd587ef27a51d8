/*
 * Hosts one secondary home page. The fragment reads a Section and a list of SectionItem from its
 * arguments, passes the Section to its view model and the items to the view model's load. The
 * pager view comes from the Koin scope and is inflated in onCreateView, then fed by an observer of
 * the view model's section list. It is disposed in onDestroyView. Instances are meant to be built
 * with newInstance so that both arguments are present.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeSectionListObserver
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView
import sg.com.selsadex.platformdata.models.network.Section

class ZBHomeSecondaryFragment : BaseFragment() {
    val viewModel: ZBHomeSecondaryViewModel by viewModel {
        // The Section argument goes in as a Koin parameter; it is null when the arguments lack
        // KEY_SECTION.
        parametersOf(arguments?.getParcelable<Section>(KEY_SECTION))
    }

    private val viewPagerHome by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved once per fragment instance under the qualifier secondary, with this fragment as
        // the parameter.
        getKoinScope().get<ViewPagerHomeView>(named("secondary")) {
            parametersOf(
                this@ZBHomeSecondaryFragment
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = viewPagerHome.inflate(inflater, container, savedInstanceState)
        val viewPagerHomeObserver = ViewPagerHomeSectionListObserver(viewPagerHome)
        viewModel.observeSectionList(viewLifecycleOwner, viewPagerHomeObserver)
        // updating the sectionItemList
        arguments?.getParcelableArrayList<SectionItem>(KEY_SECTION_ITEM)?.toList()?.let {
            viewModel.load(it)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPagerHome.dispose()
    }

    override fun onResume() {
        super.onResume()
        viewModel.configureAnalytic()
    }
    companion object {
        const val KEY_SECTION: String = "key_section"
        const val KEY_SECTION_ITEM: String = "key_section_item"
        fun newInstance(section: Section, sectionItemList: List<SectionItem>) =
            ZBHomeSecondaryFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelable(KEY_SECTION, section)
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only that type.
                    this.putParcelableArrayList(KEY_SECTION_ITEM, ArrayList(sectionItemList))
                }
            }
    }
}
