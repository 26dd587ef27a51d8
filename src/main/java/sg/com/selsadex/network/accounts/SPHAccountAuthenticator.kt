/*
 * Supplies an AbstractAccountAuthenticator in which every operation does nothing: each method
 * returns null, and the token label is the empty string. Its binder is what AuthenticatorService
 * returns on bind. SPHAccount creates its accounts itself with addAccountExplicitly and keeps the
 * token in user data, not as an auth token.
 */
package sg.com.selsadex.network.accounts

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

class SPHAccountAuthenticator(context: Context) : AbstractAccountAuthenticator(context)
{
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    /**
     * Because this returns null, an add request made through this authenticator creates no
     * account.
     */
    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?,
                            authTokenType: String?, requiredFeatures: Array<out String>?,
                            options: Bundle?): Bundle? = null

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? = null

    override fun getAuthTokenLabel(authTokenType: String?): String = ""

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? = null

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle? = null
}
