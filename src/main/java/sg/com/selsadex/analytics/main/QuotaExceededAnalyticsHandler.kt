/*
 * Fills in a caller-supplied analytics builder for events on the quota-exceeded screen and returns
 * that same builder. A when over the action sets the category, action, label, site name and title,
 * and then the visitor id and service flag are set for every action. Because the builder is
 * changed in place, anything the caller set earlier stays unless a branch sets it again.
 */
package sg.com.selsadex.analytics.main

import com.selsadex.analytic.FirebaseAnalyticData
import sg.com.selsadex.analytics.main.model.LoginAnalytics

class QuotaExceededAnalyticsHandler {

     /**
      * Unlike the biometric handler, this method creates no builder of its own. Fields it never
      * touches, such as the analytic type, keep whatever the caller set.
      */
     fun quotaExceededAnalytics(
         builder: FirebaseAnalyticData.FirebaseBuilder,
         actions: QuotaExceededAnalyticsActions, visitorId: String, serviceFlag: String):
     FirebaseAnalyticData.FirebaseBuilder {

        // This when is a statement, so its value is discarded; each branch matters only for what
        // it sets on builder.
        when (actions) {
            is QuotaExceededAnalyticsActions.Cancel -> {
                   builder.apply {
                        setClickCategory(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickAction(LoginAnalytics.ClickAction.CLICK.value)
                        // Each label joins the site name and a title with "::", giving
                        // <quota-exceeded value>::<cancel value>, and the title alone is also
                        // stored as the click title.
                        setClickLabel(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value + "::" + LoginAnalytics.ClickTitle.CANCEL.value)
                        setLevel2SiteName(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickTitle(LoginAnalytics.ClickTitle.CANCEL.value)
                    }
            }
            is QuotaExceededAnalyticsActions.CustomerService -> {
                    builder.apply {
                        setClickCategory(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickAction(LoginAnalytics.ClickAction.CLICK.value)
                        setClickLabel(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value + "::" + LoginAnalytics.ClickTitle.CUSTOMER_SERVICE.value)
                        setLevel2SiteName(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickTitle(LoginAnalytics.ClickTitle.CUSTOMER_SERVICE.value)
                    }
            }

            is QuotaExceededAnalyticsActions.Continue -> {
                    builder.apply {
                        setClickCategory(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickAction(LoginAnalytics.ClickAction.CLICK.value)
                        // The selections string is appended unchanged, so an empty selection gives
                        // a label that ends in "::".
                        setClickLabel(
                            LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value + "::" +
                                    LoginAnalytics.ClickTitle.CONTINUE.value + "::" + actions.selections
                        )
                        setLevel2SiteName(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickTitle(LoginAnalytics.ClickTitle.CONTINUE.value + "::" + actions.selections)
                    }
            }
            is QuotaExceededAnalyticsActions.Confirmation -> {
                // Example: Confirmation(true, "s") gives the label <quota-exceeded value>::yes::s
                // and the click title yes::s.
                val choice: String = if (actions.flag) "yes" else "no"
                    builder.apply {
                        setClickCategory(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickAction(LoginAnalytics.ClickAction.CLICK.value)
                        setClickLabel(
                            LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value + "::" +
                                    choice + "::" + actions.selections
                        )
                        setLevel2SiteName(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickTitle(choice + "::" + actions.selections)
                    }
            }
            is QuotaExceededAnalyticsActions.DeviceLimitScreen -> {
                    // The screen-view case sets only the site and page names and leaves the click
                    // fields as the caller left them.
                    builder.apply {
                        setLevel2SiteName(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setPageName(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                    }
            }

            is QuotaExceededAnalyticsActions.LoggedOutMessage -> {
                    builder.apply {
                        setClickCategory(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        // The toast uses the SHOW action instead of CLICK, which marks a message
                        // that was displayed rather than a tap.
                        setClickAction(LoginAnalytics.ClickAction.SHOW.value)
                        setClickLabel(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value + "::" + LoginAnalytics.ClickTitle.TOAST_MESSAGE.value)
                        setLevel2SiteName(LoginAnalytics.Level2SiteName.QUOTA_EXCEEDED.value)
                        setClickTitle(LoginAnalytics.ClickTitle.TOAST_MESSAGE.value)
                    }
                }
            }

        // These are set after the when, so every branch, including the screen view, records the
        // visitor id and service flag.
        builder.setVisitorId(visitorId)
        builder.setServiceFlag(serviceFlag)
        return builder
    }
}
