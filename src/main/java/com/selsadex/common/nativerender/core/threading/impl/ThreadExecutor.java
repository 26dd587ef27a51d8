package com.selsadex.common.nativerender.core.threading.impl;

import com.selsadex.common.nativerender.core.threading.Executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread shared by every content load, so loads finish in the order they start.
 */
public final class ThreadExecutor implements Executor {

    private static ThreadExecutor instance;

    private final ExecutorService service = Executors.newSingleThreadExecutor();

    private ThreadExecutor() {
    }

    public static synchronized ThreadExecutor getInstance() {
        if (instance == null) {
            instance = new ThreadExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        service.execute(runnable);
    }
}
