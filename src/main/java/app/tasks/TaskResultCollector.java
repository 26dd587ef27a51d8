/*
 * Continuation that ignores the task it is given and builds a new list from items. Kind 0 copies
 * the collection as it is, and any other kind reads each element as a Task and gathers its result.
 */
package app.tasks;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TaskResultCollector implements Continuation {
    // 0: copies the collection, otherwise collects the results of its tasks
    public final int kind;
    public final Collection items;

    public TaskResultCollector(Collection items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object then(Task task) {
        ArrayList result;
        if (this.kind != 0) {
            result = new ArrayList();
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                // Results keep the collection's iteration order; an element that is not a Task
                // throws ClassCastException.
                Task task1 = (Task) iterator.next();
                Object result1 = task1.getResult();
                result.add(result1);
            }

            return result;
        } else {
            Collection source = this.items;
            // Sized to the source so addAll does not need to grow the list.
            result = new ArrayList(source.size());
            result.addAll(source);
            return result;
        }
    }
}
