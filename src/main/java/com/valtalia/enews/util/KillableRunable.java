/*
 * Runnable whose doWork is skipped if setIsKilled(true) came before run; volatile makes a kill set
 * on another thread visible.
 */
package com.valtalia.enews.util;

public abstract class KillableRunable implements Runnable {
    protected volatile boolean isKilled = false;

    @Override
    public void run() {
        if (isKilled){
            return;
        }
        doWork();
    }

    public abstract void doWork();

    public void setIsKilled(boolean isKilled) {
        this.isKilled = isKilled;
    }
}
