/*
 * Tablet variant that inflates the article details layout and pairs it with the tablet display
 * class. Setup runs in a fixed order: the root view exists before the display, scroll view and
 * list are set up, and the paywall is built last, so its spans exist by the time inflate returns.
 */
package sg.com.selsadex.appbt.views.details.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.views.tutorial.TutorialUseCase
import sg.com.selsadex.loginmodule.LoginManager

class ArticleDetailsFragmentViewTabletImpl (loginManager: LoginManager,
lifecycleOwner: LifecycleOwner): ArticleDetailsFragmentViewImpl(loginManager, lifecycleOwner),
    KoinComponent
{
    // Two tutorial use cases, injected lazily under the named qualifiers article and author.
    private val articleTutorialUseCase: TutorialUseCase by
    inject(qualifier = named("article"))
    private val authorTutorialUseCase: TutorialUseCase by inject(qualifier = named("author"))

    override fun inflate(inflater: LayoutInflater,
                         container: ViewGroup?,
                         savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_article_details,
            container,
            false)
        rootView?.let {
            detailsDisplay = ArticleDetailsDisplayTabletImpl(this, it, this, ProductConfig.webUrl)
        }
        this.setupNestedScrollView()
        setupRecyclerView()
        updatePaywallDisplay()
        return rootView

    }

    // Delegates to the display created in inflate; before inflate has run, it does nothing.
    override fun showTutorial() {
        this.detailsDisplay?.showTutorial()
    }
}
