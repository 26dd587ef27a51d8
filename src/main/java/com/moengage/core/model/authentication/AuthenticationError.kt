package com.moengage.core.model.authentication

import com.moengage.core.model.AccountMeta

/**
 * Modals to represent error in Authentication API failure
 *
 */

data class AuthenticationError(val accountMeta: AccountMeta,
                          val type: AuthenticationType,
                          val data: ErrorData)
