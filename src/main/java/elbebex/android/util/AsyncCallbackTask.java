package elbebex.android.util;

import android.os.AsyncTask;

/**
 * A Base class for tasks which run asynchronously and when completed, calls a
 * custom callback implementation.
 * 
 * @param <T>
 *            result type
 */
public abstract class AsyncCallbackTask<T> extends AsyncTask<Void, Void, T> {
    private ICallback<T> callback;

    public AsyncCallbackTask(ICallback<T> callback) {
        this.callback = callback;
    }

    @Override
    protected abstract T doInBackground(Void... params);

    /**
     * Runs on the main thread after doInBackground returns; the callback must be non-null and
     * receives the result as is, null included.
     */
    @Override
    protected void onPostExecute(T result) {
        callback.execute(result);
    }
}
