/*
 * Wraps PushDataRepo calls so that each one runs on the IO scheduler and delivers on the Android
 * main thread. The two getters return Singles for the caller to subscribe to. The update and
 * register methods subscribe immediately and give the caller no result or error.
 */
package sg.com.selsadex.appbt.domains.usecases

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.domains.push.data.PushDataRepo
import sg.com.selsadex.network.model.push.PushResponsePublication

class SubscriptionUseCaseImpl(private val pushDataRepo: PushDataRepo):
    SubscriptionUseCase {
    override fun getSubscriptionTopics(): Single<List<String>> {
        // The mapping follows observeOn, so SubscriptionTopicsMapper runs on the main thread.
        return pushDataRepo.getSubscriptionPushTopics()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(SubscriptionTopicsMapper())
    }

    override fun getUserTopics(): Single<List<String>> {
        return pushDataRepo.getUserSubscriptionTopics()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { pushResponse: PushResponsePublication ->
                val subscriptions = pushResponse.data?.topicsForPublication
                if (subscriptions == null) {
                    // A null subscriptions list gives an empty list, not an error.
                    return@map ArrayList<String>()
                }
                // Topic names are the entries' keys; the values are dropped.
                ArrayList(subscriptions.map { it.key })
            }
    }

    override fun updateSubscriptionTopics(topicsMap: Map<String, String>) {
        // The empty error handler keeps failures from reaching RxJava's global error handler, and
        // the mapped isSuccessful value is not passed on.
        pushDataRepo.updateSubscriptionTopics(topicsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.isSuccessful }
            .subscribe({ }) { throwable: Throwable ->
                }
    }

    override fun registerMOETopic(isSubscribed: Boolean) {
        // Subscribing here starts the request at once, and its outcome is ignored.
        pushDataRepo.registerMoeUser(isSubscribed)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, { t: Throwable? -> })
    }
}
