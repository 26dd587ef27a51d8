/*
 * Binds the top account row, which shows either a login prompt or the signed-in user's details.
 * Six tappable areas forward to the settings listener. The login and subscribe buttons pass the
 * row position, and the other four pass nothing. The item's subStatus decides which layout is
 * visible, and for signed-in users the userType picks the profile icon.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.loginmodule.external.data.UserType

open class BaseTopLayoutViewHolder(private val view: View, private val settingsClickListener: OnSettingsClickListener?) : BaseViewHolder(view) {

    override fun bind(data: SettingItem) {
        // Click handlers are set again on every bind; layoutPosition is read when the tap happens,
        // not when the row is bound.
        view.findViewById<AppCompatButton>(R.id.loginBtn).setOnClickListener { settingsClickListener?.clicked(layoutPosition) }
        view.findViewById<AppCompatButton>(R.id.subBtn).setOnClickListener { settingsClickListener?.subscribeClicked(layoutPosition) }
        view.findViewById<LinearLayout>(R.id.bookmarkLayout).setOnClickListener { settingsClickListener?.bookmarkClicked() }
        view.findViewById<LinearLayout>(R.id.propertyLayout).setOnClickListener { settingsClickListener?.propertyClicked() }
        // The rewards row opens the rewards.
        view.findViewById<LinearLayout>(R.id.rewardsLayout).setOnClickListener { settingsClickListener?.rewardsClicked() }
        view.findViewById<LinearLayout>(R.id.horoscopeLayout).setOnClickListener { settingsClickListener?.horoscopeClicked() }

        // Only LOGGED_IN shows the detail layout; any other status falls back to the login layout.
        when (data.subStatus) {
            SettingItem.SubStatus.LOGGED_IN -> {
                view.findViewById<LinearLayout>(R.id.layoutLogin).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.layoutSubscribeDetail).visibility = View.VISIBLE

                when (data.userType) {
                    // PAID users get the subscriber icon; every other user type gets the
                    // free-registered icon.
                    UserType.PAID -> {
                        view.findViewById<GambitImageView>(R.id.iconProfile).setImageResource(R.drawable.ic_profile_subscriber)
                    }
                    else -> {
                        view.findViewById<GambitImageView>(R.id.iconProfile).setImageResource(R.drawable.ic_profile_free_registered)
                    }
                }
                // The user text is only set while signed in; the other branch leaves the icon and
                // the name as they were and only hides their layout.
                view.findViewById<TextView>(R.id.txtUser).text = data.title
            }
            else -> {
                view.findViewById<LinearLayout>(R.id.layoutLogin).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.layoutSubscribeDetail).visibility = View.GONE
            }
        }
    }
}
