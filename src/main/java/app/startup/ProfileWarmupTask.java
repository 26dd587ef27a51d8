/*
 * Runnable whose kind picks the step. Kind 0, run from the main-thread handler, hands a kind 1
 * copy to a one-thread executor, and kind 1 writes the startup profile for the context.
 */
package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.startapp.sdk.internal.xh;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileWarmupTask implements Runnable {
   public final int kind;
   public final Context context;

   public ProfileWarmupTask(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            // Core size 0 and keep-alive 0 let the single worker thread end as soon as the queue
            // is empty, so a run leaves no idle thread behind.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            executor.execute(new ProfileWarmupTask(this.context, 1));
            return;
         }
         case 1:
            ProfileInstaller.writeProfile(this.context);
            return;
         default:
            xh.e(this.context);
            return;
      }
   }
}
