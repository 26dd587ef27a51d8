/*
 * Observes lifecycle commands and forwards a BackPressed command to the activity's onBackPressed;
 * any other command is ignored.
 */
package sg.com.selsadex.appbt.views.feedback

import androidx.lifecycle.Observer
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.base.BaseLifecycleCommand

class FeedbackObserver(private val activity: BaseActivity): Observer<BaseLifecycleCommand> {

    override fun onChanged(it: BaseLifecycleCommand) {
        it?.let {
            if(it == BaseLifecycleCommand.BackPressed) {
                activity.onBackPressed()
            }
        }
    }
}
