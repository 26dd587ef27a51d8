/*
 * Abstract host fragment for the cover page. It inflates an injected CoverParentView and gives it
 * app bar actions built from both the parent and the child fragment managers. Once a context is
 * available, it shows the two e-paper tutorials. As a CoverParentFragmentCallback, it receives
 * bottom sheet states from a cover fragment on resume and forwards them to the view, which is
 * disposed when the view is destroyed.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners.CoverAppBarActionImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.CoverParentFragmentCallback
import sg.com.selsadex.appbt.views.tutorial.TutorialUseCase

@StabilityInferred(parameters = 0)
abstract class BaseCoverParentFragment : BaseFragment(), CoverParentFragmentCallback {
    private val coverParentView: CoverParentView by inject { parametersOf(this) }
    /**
     * Two TutorialUseCase instances, told apart only by the Koin qualifiers "epaper" and
     * "epaper2".
     */
    private val epaperTutorial: TutorialUseCase by inject(named("epaper"))
    private val epaper2Tutorial: TutorialUseCase by inject(named("epaper2"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = coverParentView.inflate(inflater, container, savedInstanceState)
        coverParentView.setAppBarControlCallback(CoverAppBarActionImpl(parentFragmentManager, childFragmentManager))
        context?.let {
            // The epaper2 tutorial is asked to show before the epaper one, and both are skipped
            // when no context is attached.
            epaper2Tutorial.showTutorialDialog(it)
            epaperTutorial.showTutorialDialog(it)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        coverParentView.dispose()
    }

    override fun updateBottomSheetState(bottomSheetState: Int) {
        coverParentView.updateBottomSheetState(bottomSheetState)
    }
}
