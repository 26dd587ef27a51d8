/*
 * Subscribe-only dialog that inflates the same layout as LoginDefaultDialog and hides the login
 * button. A subscribe tap calls the callback with false, so this dialog never passes true.
 */
package sg.com.selsadex.loginmodule.dialogs.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import sg.com.selsadex.loginmodule.R

class ShowSubscribeDialog (
    context: Context,
    private val callback: (isLogin: Boolean) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_login_subscribe)
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<Button>(R.id.btnLogin)?.apply {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            visibility = View.GONE
        }

        findViewById<Button>(R.id.btnSubscribe)?.apply {
            setOnClickListener {
                callback.invoke(false)
            }
        }
    }
}
