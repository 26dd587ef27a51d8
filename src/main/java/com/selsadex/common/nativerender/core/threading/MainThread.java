package com.selsadex.common.nativerender.core.threading;

/**
 * Runs work on the main (UI) thread.
 */
public interface MainThread {

    void post(Runnable runnable);
}
