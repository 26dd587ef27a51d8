/*
 * Supplies the widget list rows: onDataSetChanged fetches items synchronously from the injected
 * use case when the network is up, and getViewAt builds one row per item with its title, a click
 * fill-in intent and an image loaded synchronously through Glide. items is the only state, written
 * by the reload and read by row building and getCount.
 */
package sg.com.selsadex.appbt.views.todaywidget

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.usecases.GetTodayWidgetUseCase
import sg.com.selsadex.appbt.model.TodayWidgetItem
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import sg.com.selsadex.app.views.bnavigation.MainActivity
import timber.log.Timber

class TodayWidgetRemoteViewsFactory(val context: Context) : RemoteViewsService.RemoteViewsFactory,
    KoinComponent {
    private val items: ArrayList<TodayWidgetItem> = arrayListOf()
    /**
     * Resolved from Koin on first use in onDataSetChanged.
     */
    private val todayWidgetUseCase: Lazy<GetTodayWidgetUseCase> = inject()

    override fun onCreate() {
        //do nothing
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun onDataSetChanged() {
        try {
            // Offline, the previously loaded items stay shown.
            if (!context.isNetworkAvailable()) {
                return
            }
            // blockingFirst waits for the first emission; items are cleared only after it
            // succeeds, so a failure keeps the old list.
            val result = todayWidgetUseCase.value.execute().blockingFirst()
            items.clear()
            items.addAll(result)
        } catch (ex: Exception) {
            // keep the previously loaded items
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        val row = RemoteViews(context.packageName, R.layout.item_today_widget)
        // Out-of-range positions get the bare row layout rather than an exception.
        if (position in 0 until items.size) {
            val rowItem = items[position]
            row.setTextViewText(R.id.tvItemTitleWidget, rowItem.title)

            val action = AnalyticManager.FROM.WIDGET.value
            row.setOnClickFillInIntent(
                R.id.llItemContainerWidget,
                MainActivity.getIntent(context, rowItem.link, action)
            )

            val imageUrl = rowItem.imageUrl
            if (imageUrl.isNotEmpty()) {
                try {
                    // submit().get() blocks until the bitmap is decoded, which the factory
                    // tolerates since rows are built off the main thread.
                    val home = Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get()

                    row.setImageViewBitmap(R.id.ivItemImageWidget, home)
                } catch (ex: Exception) {
                    Timber.e(ex, "Failed to load Bitmap for imageUrl: $imageUrl")
                    // Falls back to the bundled drawable, as for an empty URL.
                    row.setImageViewResource(R.id.ivItemImageWidget, R.drawable.ic_home_active)
                }
            } else {
                row.setImageViewResource(R.id.ivItemImageWidget, R.drawable.ic_home_active)

            }
        }
        return row
    }

    override fun getViewTypeCount(): Int {
        return 1 //ONLY 1 ROW TYPE
    }

    override fun hasStableIds(): Boolean {
        // Ids are positions from getItemId, so they stay stable only while the list order does.
        return true
    }

    override fun onDestroy() {
        // do nothing
    }

    override fun getCount(): Int {
        return items.size
    }
}
