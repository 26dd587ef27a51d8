/*
 * Declares one readable and writable token string, which SPHAccount implements.
 */
package sg.com.selsadex.network.accounts

interface AccountManagerInterface
{
    var token: String
}
