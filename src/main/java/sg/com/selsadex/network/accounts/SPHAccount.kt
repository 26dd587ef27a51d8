/*
 * Stores one token string as user data on an Android account of a fixed type and creates that
 * account on first use. Both token accessors go through getOrAddAccount. That method returns the
 * cached Account if there is one. Otherwise it finds the account by name among accounts of the
 * type, or adds it explicitly and then looks it up again.
 */
package sg.com.selsadex.network.accounts

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle

class SPHAccount(private val accountManager: AccountManager,
                 private val accountName: String = "username@accounts.example",
                 private val tokenKeyValue: String) : AccountManagerInterface
{
    // Set only by a lookup that found the account, and kept for the life of this instance.
    private var cachedAccount: Account? = null

    private val accountType = "SPH Access Token"

    private fun getOrAddAccount(accountManager: AccountManager, accountName: String, accountType: String): Account?
    {
        if (cachedAccount != null && accountName == cachedAccount?.name && accountType == cachedAccount?.type)
        {
            return cachedAccount
        }
        else
        {
            val accounts = accountManager.getAccountsByType(accountType)
            for (account in accounts)
            {
                if (account.name == accountName)
                {
                    cachedAccount = account
                    return account
                }
            }
            val data = Bundle()
            val account = Account(accountName, accountType)

            // Adds the account with no password and empty user data. On success the recursive call
            // finds it through getAccountsByType and caches it. If adding fails, null is returned.
            val success = accountManager.addAccountExplicitly(account, null, data)
            // Look the account up again once it has been added
            return when
            {
                success ->
                {
                    getOrAddAccount(accountManager, accountName, accountType)
                }
                else    -> null
            }
        }
    }

    override var token: String
        get()
        {
            val account = getOrAddAccount(accountManager, accountName, accountType)
            return when
            {
                // For example, on a device without the account, the first read adds it and finds
                // it. getUserData then has no value for tokenKeyValue, so the empty string is
                // returned.
                account != null -> accountManager.getUserData(account, tokenKeyValue) ?: ""
                else            -> ""
            }
        }
        set(newToken)
        {
            // When no account can be found or added, the new token is not stored.
            getOrAddAccount(accountManager, accountName, accountType)?.let { account ->
                accountManager.setUserData(account, tokenKeyValue, newToken)
            }
        }
}
