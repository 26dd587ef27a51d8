package com.selsadex.common.nativerender.core.threading;

/**
 * Runs work off the main thread.
 */
public interface Executor {

    void execute(Runnable runnable);
}
