/*
 * Feeds an RxJava stream of section lists into a MutableLiveData as SectionListAction values.
 * Subscribing posts ShowLoading, each emitted list posts LoadSections, and a failure posts
 * ShowError, while completion posts nothing.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.observers

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class SectionsListObserver(
    private val liveDataSectionListAction: MutableLiveData<MenuView.SectionListAction>
) : Observer<ArrayList<SectionItem>> {
    override fun onError(e: Throwable) {
        liveDataSectionListAction.value = MenuView.SectionListAction.ShowError(e)
    }

    /**
     * Assigning value directly rather than calling postValue means these callbacks must run on the
     * main thread.
     */
    override fun onSubscribe(d: Disposable) {
        liveDataSectionListAction.value = MenuView.SectionListAction.ShowLoading
    }

    override fun onNext(sections: ArrayList<SectionItem>) {
        liveDataSectionListAction.value = MenuView.SectionListAction.LoadSections(sections)
    }

    override fun onComplete() {}
}
