/*
 * Queues reset, save and update tasks on a shared executor through its b method. Each task is
 * built around this scheduler, which holds the current JSONObject and exposes it through getJson
 * and setJson.
 */
package app.json.scheduling;

import androidx.annotation.VisibleForTesting;

import app.json.tasks.JsonTaskHost;
import app.json.tasks.TaskExecutor;
import app.json.tasks.ResetTask;
import app.json.tasks.SaveTask;
import app.json.tasks.UpdateTask;

import java.util.HashSet;

import org.json.JSONObject;

public class JsonScheduler implements JsonTaskHost.StateProvider {

    public final TaskExecutor executor;

    /**
     * Null until setJson is called or the field is assigned directly, because the constructor
     * leaves it unset.
     */
    public JSONObject json;

    public JsonScheduler(TaskExecutor executor) {
        this.executor = executor;
    }

    @Override
    @VisibleForTesting
    public JSONObject getJson() {
        return this.json;
    }

    @Override
    @VisibleForTesting
    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void scheduleReset() {
        this.executor.b(new ResetTask(this));
    }

    /**
     * The keys, json and size values reach SaveTask in a different order than they arrive here, so
     * keep that order when editing either signature.
     */
    public void scheduleSync(JSONObject json, HashSet<String> keys, long size) {
        this.executor.b(new SaveTask(this, keys, json, size));
    }

    public void scheduleUpdate(JSONObject json, HashSet<String> keys, long size) {
        this.executor.b(new UpdateTask(this, keys, json, size));
    }
}
