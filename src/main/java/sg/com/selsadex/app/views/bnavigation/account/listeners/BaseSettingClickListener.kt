/*
 * Gives every OnSettingsClickListener callback an empty body, so a subclass overrides only the
 * events it handles and all other events are silently ignored.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

import android.content.Context
import androidx.compose.ui.layout.LayoutCoordinates
import sg.com.selsadex.app.views.bnavigation.account.LoyaltyEntryFrom
import java.util.Locale

/**
 * Abstract, so it is only used through a subclass; it adds no state of its own.
 */
abstract class BaseSettingClickListener : OnSettingsClickListener {
    override fun showBookmarkDialog() {}

    override fun clicked(position: Int) {}

    override fun rewardsClicked(from: LoyaltyEntryFrom) {}

    override fun progressUpdate(position: Int, value: Float) {}

    override fun switch(position: Int, flag: Boolean) {}

    override fun onCoinsVisible(layoutCoordinates: LayoutCoordinates) {}

    override fun onTestClicked(id: Int) {}

    override fun subscribeClicked(position: Int) {}

    override fun manageSubscriptionClicked(context: Context, productId: String?) {}

    override fun onFontSizeClick(fontSizeSelectedIndex: Int) {}

    override fun localeChanged(locale: Locale) {}

    override fun propertyClicked() {}

    override fun horoscopeClicked() {}

    override fun bookmarkClicked() {}
}
