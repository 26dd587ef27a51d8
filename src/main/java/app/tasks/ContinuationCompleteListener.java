/*
 * Completion listener that runs a Continuation once a task finishes and passes the outcome to an
 * i_2; the constructor's argument order sets kind. With kind 1 the continuation's value, or its
 * exception, goes straight to the i_2. Kind 0 expects the continuation to return another Task and
 * waits on that.
 */
package app.tasks;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.a.i_2;

import app.viewability.BrowserControlsListener;

public final class ContinuationCompleteListener implements OnCompleteListener {
    // 0: the continuation returns a task to chain, 1: it returns the result itself
    public final int kind;
    public final Continuation continuation;
    public final i_2 task;

    public ContinuationCompleteListener(Continuation continuation, i_2 task) {
        this.kind = 0;
        this.continuation = continuation;
        this.task = task;
    }

    public ContinuationCompleteListener(i_2 task, Continuation continuation) {
        this.kind = 1;
        this.task = task;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        if (this.kind != 0) {
            // Cancellation skips the continuation; a failed task still reaches it, and it decides
            // the result.
            if (task.isCanceled()) {
                this.task.a();
            } else {
                try {
                    Object result = this.continuation.then(task);
                    this.task.a(result);
                } catch (Exception e) {
                    this.task.a(e);
                }
            }
        } else {
            i_2 taskImpl = this.task;
            Task nextTask;
            try {
                // Here the continuation runs whatever the task's state; an exception it throws is
                // passed on and nothing is chained.
                nextTask = (Task) this.continuation.then(task);
            } catch (Exception e) {
                taskImpl.a(e);
                return;
            }

            // A returned task gets a listener built from this one; a null return becomes a
            // NullPointerException.
            if (nextTask != null) {
                BrowserControlsListener browserControlsListener = new BrowserControlsListener(this, 14);
                nextTask.addOnCompleteListener(browserControlsListener);
            } else {
                Exception exception = new NullPointerException("Continuation returned null");
                taskImpl.a(exception);
            }
        }
    }
}
