/*
 * Tablet version of the article-detail view. inflate sets up the shared layout and then creates a
 * tablet display bound to that root. It then sets up the nested scroll view and builds the paywall
 * text, so the paywall spans exist before any login or subscribe listener is set.
 */
package sg.com.selsadex.app.views.details.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock

class ArticleDetailsFragmentViewTabletImpl(
    loginManager: LoginManager,
    lifecycleOwner: LifecycleOwner,
    clock: Clock
) :
    ArticleDetailsFragmentViewImpl(loginManager, lifecycleOwner, clock),
    KoinComponent {

    /**
     * Keeps its own copy of the constructor's clock so inflate can pass it to the tablet display.
     */
    private val clock: Clock = clock

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_article_details, container, false)

        val root = rootView
        // The display is created only when inflation gives a root; otherwise detailsDisplay keeps
        // its previous value.
        if (root != null) {
            detailsDisplay = ArticleDetailsDisplayTabletImpl(this, root, this, ProductConfig.webUrl, clock)
        }

        setupNestedScrollView()
        updatePaywallDisplay()

        return rootView
    }

    /**
     * Delegates to the tablet display, so it does nothing before a successful inflate.
     */
    override fun showTutorial() {
        detailsDisplay?.showTutorial()
    }
}
