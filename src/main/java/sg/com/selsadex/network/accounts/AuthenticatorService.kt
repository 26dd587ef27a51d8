/*
 * When bound, returns the binder of a new SPHAccountAuthenticator, so that authenticator serves
 * this account type.
 */
package sg.com.selsadex.network.accounts

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service()
{
    override fun onBind(intent: Intent): IBinder?
    {
        val authenticator = SPHAccountAuthenticator(this)
        return authenticator.iBinder
    }

}
