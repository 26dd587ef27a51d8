/*
 * Frame callback that either starts a delayed profile-writing chain or hands a frame time to a
 * suspended coroutine, chosen by constructor. In the first mode the frame posts a
 * ProfileWarmupTask to the main looper after a delay. That task then moves the write onto a
 * background thread.
 */
package app.startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameWarmupCallback implements Choreographer.FrameCallback {
   // 0: schedules profile writing, 1: resumes a continuation with the frame time
   public final int kind;
   public final Object target;

   public FrameWarmupCallback(ProfileInstallerInitializer initializer, Context context) {
      this.kind = 0;
      this.target = context;
   }

   public FrameWarmupCallback(CancellableContinuation continuation) {
      this.kind = 1;
      this.target = continuation;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            // Messages of an async handler are not held back by sync barriers in the main queue.
            Handler handler = Handler.createAsync(Looper.getMainLooper());
            // random jitter on top of a fixed delay
            int delay = new Random().nextInt(Math.max(1000, 1));
            handler.postDelayed(new ProfileWarmupTask((Context) target, 0), delay + 5000);
            return;
         }
         default: {
            HandlerDispatcher mainHandler = HandlerDispatcherKt.Main;
            // The continuation is resumed with the frame time in nanoseconds through the main
            // dispatcher without a fresh dispatch, so a coroutine on that dispatcher continues
            // inside this callback.
            MainCoroutineDispatcher main = Dispatchers.getMain();
            ((CancellableContinuation) target).resumeUndispatched(main, frameTimeNanos);
            return;
         }
      }
   }
}
