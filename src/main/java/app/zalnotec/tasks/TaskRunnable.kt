/*
 * Runs one of two jobs chosen by type. Its untyped target, owner and payload fields are cast
 * differently in each branch, so the caller must pair each type with matching arguments.
 */
package app.zalnotec.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.TaskCompletionSource
import com.outbrain.OBSDK.ZalnoTec.ZalnoTecWidget
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

class TaskRunnable(val target: Any?, val type: Int, val owner: Any?, val payload: Any?): Runnable
{
    override fun run()
    {
        // Any type other than 0 goes to the task branch, so a mismatched type fails with a
        // ClassCastException rather than doing nothing.
        when(type)
        {
            // Moves the web view out of the full-screen container back into the widget and restores the bar colors
            0 ->
            {
                (((owner as Activity).findViewById<ViewGroup>(android.R.id.content)).removeView((target as ZalnoTecWidget).C))
                (target as ZalnoTecWidget).C.removeView((target as ZalnoTecWidget).webView)
                (target as ZalnoTecWidget).C = null
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                val layoutParams = RelativeLayout.LayoutParams(-1, -2)
                // Rule 3 is RelativeLayout.BELOW, which anchors the web view under the view whose
                // id comes from a.
                layoutParams.addRule(3, (target as ZalnoTecWidget).a.id)
                (target as ZalnoTecWidget).webView.layoutParams = layoutParams
                (target as ZalnoTecWidget).addView((target as ZalnoTecWidget).webView)
                (target as ZalnoTecWidget).removeView((target as ZalnoTecWidget).D)
                (owner as Activity).window.navigationBarColor = (target as ZalnoTecWidget).E
                (owner as Activity).window.statusBarColor = (target as ZalnoTecWidget).F
                // The scroll runnable is deferred to a later main-looper message. payload must be
                // a String in this branch.
                Handler(Looper.getMainLooper()).postDelayed(WidgetClickScrollRunnable(target as ZalnoTecWidget, payload as String, 1), 1)
            }
            // Completes the task source with the callable's result unless cancellation was requested
            else ->
            {
                val task = owner as TaskCompletionSource<Any?>
                val callable = payload as Callable<*>
                // Only target may be null here, which means the cancellation check is skipped.
                val ct = target as CancellationToken?
                if(ct != null && ct.isCancellationRequested) task.setCancelled() else try
                {
                    // The callable runs synchronously on this thread, and the token is checked
                    // only before it starts.
                    task.setResult(callable.call())
                }
                catch(e:CancellationException)
                {
                    // This catch must precede the general Exception catch, because
                    // CancellationException is a subclass of it.
                    task.setCancelled()
                }
                catch(e: Exception) {
                    // Errors and other throwables that are not Exceptions are not caught and
                    // propagate out of run.
                    task.setError(e)
                }
            }
        }
    }
}
