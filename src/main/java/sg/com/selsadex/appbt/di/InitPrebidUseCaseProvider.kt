/*
 * Creates InitPrebidUseCaseImpl from the scope's Context plus an account identifier string and a
 * server endpoint URL, both fixed here in code rather than resolved from Koin.
 */
package sg.com.selsadex.appbt.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.InitPrebidUseCaseImpl

internal val initPrebidUseCaseProvider =
    { scope: Scope, _: ParametersHolder ->
        InitPrebidUseCaseImpl(
            scope.get<Context>(),
            "YOUR_PREBID_ACCOUNT_ID",
            "https://ib.adnxs.com/openrtb2/prebid"
        )
    }
