package sg.com.selsadex.app.views.search

import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdView

// One Function1 shared by several SearchActivity2 callbacks: kind picks the callback, target is its receiver.
class SearchActivityLambda(val target: KeyEvent.Callback, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 expects a String, kind 1 a Throwable, and any other kind a Context. A value of
     * another type throws ClassCastException. Only the Context branch returns something other than
     * Unit.
     */
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(value as String)
            }
            1 -> {
                invoke(value as Throwable)
            }
            else -> {
                return invoke(value as Context)
            }
        }
        return Unit
    }

    /**
     * Requires target to be SearchActivity2; the url is navigated with "listing" as the source.
     */
    fun invoke(url: String) {
        (target as SearchActivity2).inAppNavigationRuleUseCase.navigate(
            target,
            url,
            "listing"
        )
    }

    fun invoke(t: Throwable) {
        (target as SearchActivity2).handleSearchError(t)
    }

    // Detaches the ad view from any previous parent before it is handed out again.
    fun invoke(ctx: Context): Any {
        (target as AdManagerAdView).parent.let { it as? ViewGroup }?.removeAllViews()
        return target
    }
}
