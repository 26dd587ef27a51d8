/*
 * Bridges an RxJava stream of section lists into a LiveData of SectionListAction, which
 * SectionListActionObserver can then turn into menu states. Subscribing posts ShowLoading first,
 * each emitted list posts LoadSections and an error posts ShowError, while completion posts
 * nothing.
 */
package sg.com.selsadex.app.views.bnavigation.menu.observers

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class SectionsListObserver(private val liveDataSectionListAction: MutableLiveData<MenuView.SectionListAction>) : Observer<ArrayList<SectionItem>>{

    override fun onNext(sections: ArrayList<SectionItem>) {
        MenuView.SectionListAction.LoadSections(sections).also { liveDataSectionListAction.value = it }
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        MenuView.SectionListAction.ShowError(e).also {  liveDataSectionListAction.value =  it }
    }

    override fun onSubscribe(d: Disposable) {
        // The value setter is used instead of postValue, so every callback must arrive on the main
        // thread, and the stream's scheduler has to ensure this.
        liveDataSectionListAction.value = (MenuView.SectionListAction.ShowLoading)
    }
}
