/*
 * A lazily created singleton wrapping one Handler on the main looper. post queues each runnable
 * there, after any work already queued.
 */
package com.selsadex.common.nativerender.core.threading.impl;

import android.os.Handler;
import android.os.Looper;

import com.selsadex.common.nativerender.core.threading.MainThread;

/**
 * Posts work to the main looper.
 */
public final class MainThreadImpl implements MainThread {

    private static MainThreadImpl instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadImpl() {
    }

    /**
     * synchronized, so two threads making the first call still share one instance.
     */
    public static synchronized MainThreadImpl getInstance() {
        if (instance == null) {
            instance = new MainThreadImpl();
        }
        return instance;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
