/*
 * Base decorator that forwards every SectionItemObserver call to the wrapped observer, so
 * subclasses such as BookmarkDecorator can change one callback and delegate the rest through
 * super.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.decorators

import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.SectionItemObserver

open class SectionItemObserverDecorator(private val wrappee: SectionItemObserver) : SectionItemObserver
{
    override fun onError(e: Throwable)
    {
        wrappee.onError(e)
    }

    override fun onSubscribe(d: Disposable)
    {
        wrappee.onSubscribe(d)
    }

    override fun onNext(t: List<SectionItem>)
    {
        wrappee.onNext(t)
    }

    override fun dispose()
    {
        wrappee.dispose()
    }

    override fun isDisposed(): Boolean
    {
        return wrappee.isDisposed()
    }

    // Completion goes through dispose, which a subclass can override, instead of forwarding
    // onComplete to the wrapped observer.
    override fun onComplete()
    {
        dispose()
    }
}
