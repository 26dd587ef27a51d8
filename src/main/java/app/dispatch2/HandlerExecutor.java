package app.dispatch2;

import android.os.Handler;

import androidx.mediarouter.media.x;

import java.util.concurrent.Executor;

/**
 * Executor that posts each runnable to a handler. Kind 0 calls Handler.post directly, and any
 * other kind first casts the handler to x.
 */
public final class HandlerExecutor implements Executor {

	public final Handler handler;
	public final int kind;
	
	public HandlerExecutor(int type, Handler h) {
		kind = type;
		handler = h;
	}

	@Override
	public void execute(Runnable r) {
		  switch(kind) {
		  	case 0:
	          	handler.post(r);
	        break;
	        // The cast throws ClassCastException when a non-zero kind is paired with a handler
	        // that is not an x.
	        default:
	    		((x)handler).post(r);
		  }
    }
}
