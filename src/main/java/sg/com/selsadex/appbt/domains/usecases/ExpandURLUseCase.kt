package sg.com.selsadex.appbt.domains.usecases

import com.google.android.exoplayer2.analytics.s_2
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Single
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider

/**
 * Given a url, emits its expanded form.
 *
 * @property remoteConfigProvider an object that retrieves remote configurations for the app.
 */
@Instrumented
class ExpandURLUseCase(val remoteConfigProvider: RemoteConfigProvider) {

    /**
     * Nothing runs until the returned Single is subscribed, and each subscription starts a new
     * emission.
     */
    fun invoke(url: String): Single<String> {
        return Single.create(s_2(url, this))
    }

}
