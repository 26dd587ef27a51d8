/*
 * RxJava observer of section lists whose holder can also dispose its subscription and check its
 * state.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers

import io.reactivex.Observer
import sg.com.selsadex.appbt.model.SectionItem

interface SectionItemObserver : Observer<List<SectionItem>>
{
    fun dispose()
    fun isDisposed(): Boolean
}
