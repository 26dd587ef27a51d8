/*
 * Picks the repo's subscribe or unsubscribe request by the flag, passing the device id, stored
 * Firebase token and topic key as they are at call time. The request runs on the io scheduler, and
 * results reach the observer on the main thread. The observer's onSubscribe still arrives on the
 * calling thread.
 */
package sg.com.selsadex.appbt.domains.push.usecase.impl

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.domains.enums.SubscriptionTopics
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.appbt.domains.push.data.PushDataRepo
import sg.com.selsadex.appbt.domains.push.usecase.SyncPushTopicUseCase
import sg.com.selsadex.network.model.push.PushResponse

class SyncPushTopicUseCaseImpl(private val pushDataManager: PushDataManager, private val pushDataRepo: PushDataRepo) : SyncPushTopicUseCase {
    /**
     * Nothing is returned, so cancelling goes through the Disposable the observer receives.
     */
    override fun syncTopicSubscription(observer: SingleObserver<PushResponse>,topic: SubscriptionTopics, subscribe : Boolean) {
        if(subscribe)
            pushDataRepo.syncTopicSubscribe(pushDataManager.deviceID,pushDataManager.firebaseInstanceIdToken,topic.key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        else {
            pushDataRepo.syncTopicUnsubscribe(pushDataManager.deviceID,pushDataManager.firebaseInstanceIdToken,topic.key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

}
