/*
 * Separate holder type for login rows that keeps TextViewHolder's binding and click handling
 * unchanged.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

class LoginViewHolder(
    private val view: View,
    private val listener: OnSettingsClickListener? = null
) : TextViewHolder(view, listener)
