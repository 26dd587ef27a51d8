/*
 * Binds the account header row from one SettingItem. Each bind first gives all six buttons a fresh
 * numbered listener. It then switches between the login prompt and the subscriber details by the
 * item's sub status, and fills in the profile icon and name only when the user is logged in.
 */
package sg.com.selsadex.app.views.bnavigation.account.viewholders

import android.view.View
import callbacks2.SettingsClickListener
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.ItemSettingsTopLayoutBinding
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.BaseViewHolder
import sg.com.selsadex.loginmodule.external.data.UserType

/**
 * Account header row: the login prompt, or the signed-in user's details, and the shortcut buttons.
 * Each button's click goes through [SettingsClickListener] with its action number.
 */
open class BaseTopLayoutViewHolder(
    private val binding: ItemSettingsTopLayoutBinding,
    @JvmField val settingsClickListener: OnSettingsClickListener?
) : BaseViewHolder(binding.root) {

    override fun bind(data: SettingItem) {
        // Numbers: 0 login, 1 subscribe, 2 bookmarks, 3 property, 4 rewards, 5 horoscope.
        binding.loginBtn.setOnClickListener(SettingsClickListener(this, 0))
        binding.subBtn.setOnClickListener(SettingsClickListener(this, 1))
        binding.bookmarkLayout.setOnClickListener(SettingsClickListener(this, 2))
        binding.propertyLayout.setOnClickListener(SettingsClickListener(this, 3))
        binding.rewardsLayout.setOnClickListener(SettingsClickListener(this, 4))
        binding.horoscopeLayout.setOnClickListener(SettingsClickListener(this, 5))
        // Any status other than LOGGED_IN shows the login prompt.
        val loggedIn = data.subStatus == SettingItem.SubStatus.LOGGED_IN
        binding.layoutLogin.visibility = if (loggedIn) View.GONE else View.VISIBLE
        binding.layoutSubscribeDetail.visibility = if (loggedIn) View.VISIBLE else View.GONE
        if (loggedIn) {
            // A PAID user gets the subscriber icon, and any other user type gets the free
            // registered one.
            binding.iconProfile.setImageResource(
                if (data.userType == UserType.PAID) R.drawable.ic_profile_subscriber else R.drawable.ic_profile_free_registered
            )
            binding.txtUser.text = data.title
        }
    }
}
