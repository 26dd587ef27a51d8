package app.dispatch2;

import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory that gives each thread the stored name. Kind 0 builds the thread itself, kind 1
 * delegates to Util.b, and any other kind delegates to Util.d, all with the name and runnable.
 */
public final class NamedThreadFactory implements ThreadFactory {

	public final String name;
	public final int kind;

	public NamedThreadFactory(String nm, int type) {
		kind = type;
		name=nm;
	}

	@Override
	public final Thread newThread(Runnable r) {
		switch(kind) {
			case 0:
				Thread thread = new Thread(r, name);
        		// Java thread priorities run from 1 to 10, so kind 0 threads sit at the top of
        		// that range.
        		thread.setPriority(10);
        	return thread;
        	case 1:
        		return Util.b(name, r);
        	default:
        		return Util.d(name, r);
        }
	}

}
