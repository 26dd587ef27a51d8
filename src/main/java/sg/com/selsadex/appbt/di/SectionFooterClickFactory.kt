package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.SectionFooterSubscriberClickImpl
import sg.com.selsadex.appbt.views.bnavigation.SectionFooterSubscriberClickListener
import sg.com.selsadex.appbt.views.bnavigation.SectionFooterSubscriberEshopClickImpl

/**
 * Koin definition body that picks the footer subscribe handler. homeModule registers it as a
 * factory, so both checks run again on every resolution.
 */
internal class SectionFooterClickFactory : Function2<Scope, ParametersHolder, Any> {

    // In-app purchase needs Play services and the remote config switch; otherwise the e-shop flow is used
    override fun invoke(scope: Scope, params: ParametersHolder): SectionFooterSubscriberClickListener =
        if (Utils.isGooglePlayServicesAvailable() && BillingUtils.isIABEnable(scope.get<RemoteConfigProvider>())) SectionFooterSubscriberClickImpl()
        else SectionFooterSubscriberEshopClickImpl()

    /**
     * One shared, stateless instance that the module lambdas call, so no factory object is
     * allocated per resolution.
     */
    companion object {
        @JvmStatic
        val instance = SectionFooterClickFactory()
    }
}
