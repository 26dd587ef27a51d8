/*
 * Hands the widget list a new TodayWidgetRemoteViewsFactory on the application context whenever
 * the system asks for a factory.
 */
package sg.com.selsadex.appbt.views.todaywidget

import android.content.Intent
import android.widget.RemoteViewsService

class TodayWidgetRemoteViewsService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TodayWidgetRemoteViewsFactory(this.applicationContext)
    }

}
