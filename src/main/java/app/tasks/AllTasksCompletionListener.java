/*
 * Waits for a fixed number of task outcomes and then reports one combined outcome to the i_2 it
 * was given. Each success, failure or cancellation bumps a shared counter under lock, and the call
 * that brings the count to taskCount picks what to report.
 */
package app.tasks;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.a.i_2;

import java.util.concurrent.ExecutionException;

public final class AllTasksCompletionListener implements OnCanceledListener, OnFailureListener, OnSuccessListener {
    public int completedCount;
    public Exception failure;
    public boolean canceled;
    public final Object lock = new Object();
    public final int taskCount;
    public final i_2 task;

    public AllTasksCompletionListener(int taskCount, i_2 task) {
        this.taskCount = taskCount;
        this.task = task;
    }

    // Completes the combined task once every underlying task has finished.
    public final void checkCompletion() {
        // Called only from the three callbacks while they hold lock, which keeps the counter and
        // flags consistent between threads.
        if (this.completedCount >= this.taskCount) {
            Exception failure = this.failure;
            i_2 task = this.task;
            // A recorded failure outranks a cancellation, which outranks success. Example with
            // taskCount 3: success, cancel, then failure reports an ExecutionException wrapping
            // that failure; a later failure replaces an earlier one.
            if (failure != null) {
                task.a(new ExecutionException("a task failed", this.failure));
                return;
            }
            if (this.canceled) {
                task.a();
                return;
            }
            task.a((Object) null);
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            ++this.completedCount;
            this.canceled = true;
            this.checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (this.lock) {
            ++this.completedCount;
            this.failure = e;
            this.checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (this.lock) {
            ++this.completedCount;
            this.checkCompletion();
        }
    }
}
