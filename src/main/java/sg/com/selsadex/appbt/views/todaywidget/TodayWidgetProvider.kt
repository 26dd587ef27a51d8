/*
 * Drives a home-screen widget: for each widget id onUpdate builds RemoteViews whose logo and list
 * rows open MainActivity marked as coming from the widget, binds the list to
 * TodayWidgetRemoteViewsService, and wires the refresh button to broadcast ACTION_APPWIDGET_UPDATE
 * back here. onReceive turns that broadcast into a data-changed notice so the list factory
 * reloads.
 */
package sg.com.selsadex.appbt.views.todaywidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.app.views.bnavigation.MainActivity

/**
 * Implementation of App Widget functionality.
 */
class TodayWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.layout_today_widget)

            val deeplinkIntent = MainActivity.getIntent(context, from = AnalyticManager.FROM.WIDGET.value)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across widget ids,
            // updating its extras each pass.
            val pendingIntent = PendingIntent.getActivity(
                    context, 0,
                    deeplinkIntent, pendingIntentFlags)

            views.setOnClickPendingIntent(R.id.ivLogoWidget, pendingIntent)
            // Each row's fill-in intent from TodayWidgetRemoteViewsFactory completes this
            // template, so a row click opens MainActivity with that row's link.
            views.setPendingIntentTemplate(R.id.lvContentWidget, pendingIntent)

            val intent = Intent(context, TodayWidgetRemoteViewsService::class.java)
            views.setRemoteAdapter(R.id.lvContentWidget, intent)

            //refresh data
            val refreshIntent = Intent(context, TodayWidgetProvider::class.java)
            refreshIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val pendingRefreshIntent = PendingIntent.getBroadcast(context,
                    0, refreshIntent, pendingIntentFlags)
            views.setOnClickPendingIntent(R.id.ivRefreshWidget, pendingRefreshIntent)
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, TodayWidgetProvider::class.java))

            // Marks the list stale for every instance, which makes the factory's onDataSetChanged
            // run.
            appWidgetManager.notifyAppWidgetViewDataChanged(ids,R.id.lvContentWidget);
        }
        // Passed on so the base class still dispatches onUpdate for the same broadcast.
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * Android S and later require an explicit mutability flag; mutable is needed so the list
     * template accepts row fill-in intents.
     */
    private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    else
        PendingIntent.FLAG_UPDATE_CURRENT
}
