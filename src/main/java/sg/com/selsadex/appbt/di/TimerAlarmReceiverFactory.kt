/*
 * Creates a new TimerAlarmReceiver with no arguments on each call; the scope and parameters are
 * ignored.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.views.podcast.TimerAlarmReceiver

internal object TimerAlarmReceiverFactory : (Scope, ParametersHolder) -> TimerAlarmReceiver {
    override fun invoke(scope: Scope, params: ParametersHolder) = TimerAlarmReceiver()
}
