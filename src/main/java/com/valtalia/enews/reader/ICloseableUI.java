/*
 * Lets a reader screen close itself when a local broadcast with READER_CLOSE_ACTION arrives. An
 * implementation makes a FinishBroadcastReceiver holding a weak reference to itself and registers
 * it through registerFinishReceiver. It pairs that with unregisterFinishReceiver, which also
 * clears the reference.
 */
package com.valtalia.enews.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;

public interface ICloseableUI {
    public static final String READER_CLOSE_ACTION = "com.stibodx.action.close_reader";
    public boolean isNotClosingNow();
    void closeUI();

    static class FinishBroadcastReceiver extends BroadcastReceiver {
        /**
         * Weak, so the receiver does not keep the UI alive. It may be null, and its target may
         * already be cleared.
         */
        public final WeakReference<ICloseableUI> uiRef;

        public FinishBroadcastReceiver(WeakReference<ICloseableUI> uiRef) {
            this.uiRef = uiRef;
        }

        public void cleanUp() {
            if (uiRef != null) {
                uiRef.clear();
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !READER_CLOSE_ACTION.equals(intent.getAction())) {
                return;
            }
            if (uiRef == null) {
                return;
            }
            // closeUI runs only when the UI is still reachable and isNotClosingNow reports true,
            // so a screen already closing ignores further broadcasts.
            if ((uiRef.get() == null) || (!uiRef.get().isNotClosingNow())) {
                return;
            }
            uiRef.get().closeUI();
        }
    }

    default void registerFinishReceiver(FinishBroadcastReceiver receiver, Context context) {
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, new IntentFilter(ICloseableUI.READER_CLOSE_ACTION));
    }

    default void unregisterFinishReceiver(FinishBroadcastReceiver receiver, Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        // Once cleared, the reference is empty and any later onReceive returns early.
        receiver.cleanUp();
    }
}
