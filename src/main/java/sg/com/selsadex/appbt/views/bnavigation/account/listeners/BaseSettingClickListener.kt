/*
 * Gives every OnSettingsClickListener callback an empty body, so a subclass overrides only the
 * settings events it cares about and the rest are ignored.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.listeners

import android.content.Context
import java.util.Locale

/**
 * Declared abstract, so it is used only through a subclass or an object expression.
 */
abstract class BaseSettingClickListener : OnSettingsClickListener {
    override fun horoscopeClicked() {
    }

    override fun propertyClicked() {
    }

    override fun progressUpdate(position: Int, value: Float) {
    }

    override fun clicked(position: Int) {
    }

    override fun switch(position: Int, flag: Boolean) {
    }

    override fun manageSubscriptionClicked(context: Context, productId: String?) {
    }

    override fun subscribeClicked(position: Int) {
    }

    override fun rewardsClicked() {
    }

    override fun bookmarkClicked() {
    }

    override fun showBookmarkDialog() {
    }

    override fun localeChanged(locale: Locale) {
    }
}
