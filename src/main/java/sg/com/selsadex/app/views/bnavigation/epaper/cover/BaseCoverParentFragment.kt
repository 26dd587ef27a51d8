/*
 * Builds the ePaper cover parent fragment by handing view inflation, teardown and bottom-sheet
 * updates to an injected CoverParentView. Koin injects the view lazily, with this fragment as its
 * parameter. Two tutorial use cases, told apart by the qualifiers "epaper" and "epaper2", are
 * asked to show their dialogs while the view is created.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.epaper.cover.listeners.CoverAppBarActionImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.CoverParentFragmentCallback
import sg.com.selsadex.app.views.tutorial.TutorialUseCase

abstract class BaseCoverParentFragment : BaseFragment(), CoverParentFragmentCallback {

    /**
     * Resolved lazily on first use, so this instance is first created inside onCreateView.
     */
    private val coverParentView: CoverParentView by inject { parametersOf(this) }
    private val epaperTutorialUseCase: TutorialUseCase by inject(named("epaper"))
    private val epaper2TutorialUseCase: TutorialUseCase by inject(named("epaper2"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val value = coverParentView.inflate(inflater, container, savedInstanceState)
        // Set right after inflation; the callback gets both this fragment's parent and child
        // fragment managers.
        coverParentView.setAppBarControlCallback(
            CoverAppBarActionImpl(
                parentFragmentManager,
                childFragmentManager
            )
        )

        // Tutorials are skipped when there is no context; otherwise the epaper2 dialog is
        // requested before the epaper one.
        context?.let {
            epaper2TutorialUseCase.showTutorialDialog(it)
            epaperTutorialUseCase.showTutorialDialog(it)
        }

        return value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown has finished.
        coverParentView.dispose()
    }

    override fun updateBottomSheetState(bottomSheetState: Int) {
        coverParentView.updateBottomSheetState(bottomSheetState)
    }
}
