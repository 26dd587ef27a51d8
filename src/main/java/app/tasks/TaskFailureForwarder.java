/*
 * Forwards a cancellation to the i_2's no-argument a and a failure's exception to its one-argument
 * a, adding no handling of its own.
 */
package app.tasks;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.a.i_2;

public final class TaskFailureForwarder implements OnFailureListener, OnCanceledListener {

    public final i_2 task;

    public TaskFailureForwarder(i_2 task) {
        this.task = task;
    }

    @Override
    public void onCanceled() {
        this.task.a();
    }

    @Override
    public void onFailure(Exception e) {
        this.task.a(e);
    }
}
