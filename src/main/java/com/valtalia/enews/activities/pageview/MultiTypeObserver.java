/*
 * Turns RxJava Observer callbacks into one of three behaviours, chosen by kind when the object is
 * built. For kind 0 it hides the activity's progress bar and launches a held intent with the
 * emitted uri. For the other kinds it forwards every event to a PublishSubject or a downstream
 * Observer and keeps the upstream Disposable in a shared AtomicReference. The holder and target
 * fields are typed Object and cast inside each callback, so a kind that does not match the objects
 * passed in fails only when an event arrives.
 */
package com.valtalia.enews.activities.pageview;

import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicReference;

/*
 * kind 0: holder is the activity, target the intent opened with the page image uri.
 * kind 1: holder is the disposable reference, target a PublishSubject.
 * otherwise: holder is the disposable reference, target a downstream Observer.
 */
public final class MultiTypeObserver
    implements Observer
{

    /**
     * The AtomicReference becomes the holder, and onSubscribe stores the upstream Disposable
     * there.
     */
    public MultiTypeObserver(Observer observer, AtomicReference atomicreference, int kind)
    {
    	this.kind = kind;
		target = observer;
		holder = atomicreference;
    }

	public MultiTypeObserver(AbstractPageViewActivity abstractpageviewactivity, Intent intent)
    {
    	kind = 0;
        holder = abstractpageviewactivity;
        target = intent;
    }

    private final void handleDisposable(Disposable disposable)
    {
    }

    @Override
    public final void onComplete()
    {
    	// Kind 0 hides the progress bar here as well as in onError, so the spinner clears even
    	// when no uri is emitted.
    	switch (kind) {
    	case 0:
    		((AbstractPageViewActivity) holder).showProgressBar(false);
    		return;
    	
    	case 1:
    		((PublishSubject) target).onComplete();
    		return;
    	default:
    		((Observer) target).onComplete();
    		return;
    	}
        
    }

    @Override
    public final void onError(Throwable throwable)
    {
    	// Kind 0 stops the error here: it hides the progress bar, launches nothing and passes the
    	// throwable on to no one.
    	switch (kind) {
    	case 0:
    		
    		((AbstractPageViewActivity) holder).showProgressBar(false);
    		return;
    		
    	case 1:
    		((PublishSubject) target).onError(throwable);
    		return;
    	default:
    		((Observer) target).onError(throwable);
    		return;
    	}
        
    }

    @Override
    public final void onNext(Object obj)
    {
    	switch (kind) {
    	case 0:
    		{
    			String s = (String)obj;
    			AbstractPageViewActivity activity = (AbstractPageViewActivity) holder;
    			activity.showProgressBar(false);
    			// A null uri only hides the progress bar. A non-null uri is put on the held intent
    			// as IMAGE_URI before the intent is started, so each emission changes that same
    			// intent object.
    			if(s != null)
    			{
    				Intent cachedIntent = (Intent) target;
    				cachedIntent.putExtra("IMAGE_URI", s);
    				activity.startActivity(cachedIntent);
    			}
    			return;
    		}
    		
    	case 1:
    		((PublishSubject) target).onNext(obj);
    		return;
    	default:
    		((Observer) target).onNext(obj);
    		return;
    	}
        
        
    }

    @Override
    public final void onSubscribe(Disposable disposable)
    {
    	switch (kind) {
    	case 0:
    		
    		// Kind 0 keeps no Disposable, so its subscription cannot be cancelled through this
    		// observer.
    		break;
    		
    	case 1:
    		// setOnce stores the Disposable only if the reference is still empty. If the reference
    		// already holds one, or was disposed, the incoming Disposable is disposed instead.
    		DisposableHelper.setOnce((AtomicReference)holder, disposable);
    		break;
    	default:
    		// replace swaps in the new Disposable without disposing the old one. If the reference
    		// was already disposed, the incoming Disposable is disposed instead.
    		DisposableHelper.replace((AtomicReference)holder, disposable);
    		return;
    	}
    }

    public final int kind;
    public final Object holder;
    public final Object target;
}
