/*
 * Thread that lowers its own scheduling priority before running its runnable. It uses 9 for kind 0
 * and 10 for any other kind, and on Android's scale a larger value means lower priority.
 */
package threads;

public final class PriorityThread extends Thread {
	
	public final int kind;
	public PriorityThread(Runnable r, int type) {
		super(r);
		kind =type;
	}

	@Override
	public final void run() {
		switch(kind) {
			case 0:
				// This is called inside run, so it affects the new thread and not the thread that
				// created it.
				android.os.Process.setThreadPriority(9);
			break;
			default:
				android.os.Process.setThreadPriority(10);
		}
	
		super.run();
	}

}
