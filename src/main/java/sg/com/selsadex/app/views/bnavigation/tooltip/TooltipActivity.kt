/*
 * Shows a tooltip as its own activity over an anchor on screen. The companion's two showTooltip
 * overloads measure the anchor's screen position and size, from Compose LayoutCoordinates or from
 * a View, and pass them with the texts and a preference key to launchTooltipActivity, which packs
 * everything into intent extras. The activity reads those extras in updateTooltipScreen and
 * renders TooltipScreen inside AppTheme; a tap stores the key as true, returns RESULT_OK and
 * finishes. The companion's lastCoordinateX and lastCoordinateY are static state shared by both
 * overloads and cleared in onConfigurationChanged, so a launch is skipped when the anchor is where
 * the previous launch put it.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionOnScreen
import androidx.core.app.ActivityOptionsCompat
import org.koin.android.ext.android.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.domains.customiseSystemBars
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.theme.AppTheme
import timber.log.Timber

class TooltipActivity : AppCompatActivity() {
    /**
     * Resolved lazily through Koin and used only by the dismiss click to record that the tooltip
     * was shown.
     */
    private val storageProvider: StorageProvider by inject()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Setting -1 clears the remembered position, so the next showTooltip call launches even if
        // the anchor ends up at the same pixels it had before the change.
        lastCoordinateX = -1
        lastCoordinateY = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the intent that created the activity; later intents for a running instance
        // arrive through onNewIntent instead.
        val intent = getIntent()
        updateTooltipScreen(intent)
        customiseSystemBars(R.color.background_overlay_quinary)
    }

    override fun onNewIntent(intent: Intent) {
        // Launches use FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance can be brought
        // forward and receive the new tooltip here rather than being recreated.
        super.onNewIntent(intent)
        intent?.let {
           updateTooltipScreen(it)
        }
    }

    /**
     * Renders the tooltip screen from the extras carried by the given intent
     */
    private fun updateTooltipScreen(intent: Intent) {
        // setContent replaces any earlier composition, so only the tooltip from the latest intent
        // is shown. Missing coordinate and size extras fall back to 0, and missing texts fall back
        // to empty strings.
        setContent {
            AppTheme {
                // The key is read once per composition; showTooltip's default of an empty key
                // means the dismiss click stores nothing.
                val tooltipPreferenceKey = intent.getStringExtra(KEY_TOOLTIP_PREF)
                TooltipScreen(
                    intent.getIntExtra(KEY_TOOLTIP_COORDINATE_X, 0),
                    intent.getIntExtra(KEY_TOOLTIP_COORDINATE_Y, 0),
                    intent.getIntExtra(KEY_TOOLTIP_HEIGHT, 0),
                    intent.getIntExtra(KEY_TOOLTIP_WIDTH, 0),
                    onClick = {
                        // remember that this tooltip has been shown
                        if (!tooltipPreferenceKey.isNullOrEmpty()) {
                            storageProvider.setBoolean(tooltipPreferenceKey, true)
                        }
                        setResult(RESULT_OK, Intent())
                        finish()
                    },
                    title = intent.getStringExtra(KEY_TOOLTIP_TITLE) ?: "",
                    description = intent.getStringExtra(KEY_TOOLTIP_DESCRIPTION) ?: "",
                    callToAction = intent.getStringExtra(KEY_TOOLTIP_DISMISS_BUTTON_TEXT) ?: ""
                )
            }
        }
    }

    /**
     * Holds the extra keys shared by the launching side and the activity, plus the last launched
     * position.
     */
    companion object {
        const val KEY_TOOLTIP_PREF = "KEY_TOOLTIP_PREF"
        const val KEY_TOOLTIP_COORDINATE_X = "KEY_TOOLTIP_COORDINATE_X"
        const val KEY_TOOLTIP_COORDINATE_Y = "KEY_TOOLTIP_COORDINATE_Y"
        const val KEY_TOOLTIP_HEIGHT = "KEY_TOOLTIP_HEIGHT"
        const val KEY_TOOLTIP_WIDTH = "KEY_TOOLTIP_WIDTH"
        const val KEY_TOOLTIP_BORDER_RADIUS = "KEY_TOOLTIP_BORDER_RADIUS"
        const val KEY_TOOLTIP_TITLE = "KEY_TOOLTIP_TITLE"
        const val KEY_TOOLTIP_DESCRIPTION = "KEY_TOOLTIP_DESCRIPTION"
        const val KEY_TOOLTIP_DISMISS_BUTTON_TEXT = "KEY_TOOLTIP_DISMISS_BUTTON_TEXT"
        /**
         * -1 marks that nothing has been launched since start or since the last configuration
         * change. For example, a call at (120, 340) launches and stores that position, a second
         * call at (120, 340) is skipped, and a call at (120, 341) launches again.
         */
        var lastCoordinateX = -1
        var lastCoordinateY = -1

        /**
        * Show Tooltip with given x and y axis coordinates
        * */
        fun showTooltip(
            activity: Activity,
            layoutCoordinates: LayoutCoordinates,
            preferenceKey: String = "",
            activityResultLauncher: ActivityResultLauncher<Intent>? = null,
            title: String = "",
            description: String = "",
            dismissButtonText: String = ""
        ) {
            val positionOnScreen = layoutCoordinates.positionOnScreen()
            // positionOnScreen gives float pixels and toInt truncates them, so 120.7 becomes 120
            // and a move within the same whole pixel counts as the same position.
            val coordinateX = positionOnScreen.x.toInt()
            val coordinateY = positionOnScreen.y.toInt()
            // Launches when x or y differs from the last launch. A call that matches both
            // stored coordinates returns without showing anything, so repeated calls for the
            // same anchor do not open duplicate tooltips.
            if (lastCoordinateX != coordinateX || lastCoordinateY != coordinateY) {
                lastCoordinateX = coordinateX
                lastCoordinateY = coordinateY
                Timber.d(">>> showToolTip: positionOnScreen x $coordinateX, y $coordinateY")
                // The size is in whole pixels, so the tooltip receives the anchor's measured
                // bounds in the same unit as the coordinates.
                val height = layoutCoordinates.size.height
                val width = layoutCoordinates.size.width
                launchTooltipActivity(
                    activity,
                    preferenceKey,
                    activityResultLauncher,
                    coordinateX,
                    coordinateY,
                    height,
                    width,
                    title,
                    description,
                    dismissButtonText
                )
            }
        }

        /**
        * Show Tooltip with given view
        * */
        fun showTooltip(
            activity: Activity,
            view: View,
            preferenceKey: String = "",
            activityResultLauncher: ActivityResultLauncher<Intent>? = null,
            title: String = "",
            description: String = "",
            dismissButtonText: String = ""
        ) {
            val location = IntArray(2) // array to store x and y coordinates
            // Fills the array with the view's top-left corner in screen pixels, x at index 0 and y
            // at index 1.
            view.getLocationOnScreen(location)

            val coordinateX = location[0]
            val coordinateY = location[1]

            // Same position check as the LayoutCoordinates overload. The two
            // overloads share one stored position.
            if (lastCoordinateX != coordinateX || lastCoordinateY != coordinateY) {
                lastCoordinateX = coordinateX
                lastCoordinateY = coordinateY
                Timber.d(">>> showToolTip: getLocationOnScreen x $coordinateX, y $coordinateY")

                val rect = Rect()
                view.getLocalVisibleRect(rect)
                Timber.d(">>> showToolTip: getLocalVisibleRect $rect")

                // Taken from the layout edges, so translation or scale applied to the view is not
                // included; top 40 and bottom 160 give a height of 120.
                val height = view.bottom - view.top
                val width = view.right - view.left
                launchTooltipActivity(
                    activity,
                    preferenceKey,
                    activityResultLauncher,
                    coordinateX,
                    coordinateY,
                    height,
                    width,
                    title,
                    description,
                    dismissButtonText
                )
            }
        }

        /**
        * Launches the TooltipActivity with the given tooltip data
        */
        private fun launchTooltipActivity(
            activity: Activity,
            preferenceKey: String,
            activityResultLauncher: ActivityResultLauncher<Intent>?,
            coordinateX: Int,
            coordinateY: Int,
            height: Int,
            width: Int,
            title: String,
            description: String,
            dismissButtonText: String
        ) {
            // 4dp border radius converted to pixels
            val borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, activity.resources.displayMetrics).toInt()

            // Every value travels as an extra, so the activity can rebuild the tooltip from the
            // intent alone, both in onCreate and in onNewIntent.
            val intent = Intent(activity, TooltipActivity::class.java).apply {
                putExtra(KEY_TOOLTIP_PREF, preferenceKey)
                putExtra(KEY_TOOLTIP_COORDINATE_X, coordinateX)
                putExtra(KEY_TOOLTIP_COORDINATE_Y, coordinateY)
                putExtra(KEY_TOOLTIP_HEIGHT, height)
                putExtra(KEY_TOOLTIP_WIDTH, width)
                putExtra(KEY_TOOLTIP_BORDER_RADIUS, borderRadius)
                putExtra(KEY_TOOLTIP_TITLE, title)
                putExtra(KEY_TOOLTIP_DESCRIPTION, description)
                putExtra(KEY_TOOLTIP_DISMISS_BUTTON_TEXT, dismissButtonText)
                // Assigning flags replaces any flags already set on this intent; reordering to the
                // front reuses an instance already in the task.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            // Without a launcher, the caller gets no result. With one, the RESULT_OK set on
            // dismiss reaches the launcher's callback.
            if (activityResultLauncher == null) {
                activity.startActivity(intent, ActivityOptions.makeBasic().toBundle())
            } else {
                val activityOptions = ActivityOptionsCompat.makeBasic()
                activityResultLauncher.launch(intent, activityOptions)
            }
        }
    }
}
