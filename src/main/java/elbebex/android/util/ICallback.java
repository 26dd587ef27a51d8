package elbebex.android.util;

/**
 * Callback interface.
 * 
 * @param <T>
 *            result type
 */
public interface ICallback<T> {
    /**
     * Called with the task's result, which may be null.
     */
    public void execute(T result);
}
