/*
 * Holds the text and product entries for an in-app purchase product list screen. Each class is
 * annotated for Moshi code generation and gives every property a default. As a result, JSON that
 * leaves out any field still parses into a complete config. The nested classes are plain value
 * holders grouped under one root. The companion builds fallback configs in simplified and
 * traditional script, and both list the same two product ids.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IAPProductListScreenConfig(
    val bannerTitle: String = "热点新闻, 深度分析,\n全方位报道",
    val intro: Intro = Intro(),
    val cta: Cta = Cta(),
    val iapSubscriptionCard: IapSubscriptionCard = IapSubscriptionCard(),
    val benefits: Benefits = Benefits(),
    val notice: Notice = Notice(),
    val legalLinks: List<LegalLink> = simplifiedLegalLinks()
) {
    companion object {
        /**
         * Only the subscription card is overridden, so every other section keeps the
         * simplified-script defaults. The weekly item leaves promotionalNote empty, while the
         * monthly item sets it.
         */
        fun fallback(): IAPProductListScreenConfig = IAPProductListScreenConfig(
            iapSubscriptionCard = IapSubscriptionCard(
                items = listOf(
                    IapSubscriptionCardItem(
                        productId = "zb_weekly",
                        productName = "每周配套",
                        standardNote = "无合约。"
                    ),
                    IapSubscriptionCardItem(
                        productId = "zb_monthly",
                        productName = "每月配套",
                        promotionalNote = "优惠仅限首次在应用订阅的用户。",
                        standardNote = "无合约。"
                    )
                )
            )
        )

        /**
         * Overrides every section, so no simplified-script default leaks into this config. The
         * product ids match those in fallback(), so either script maps to the same products.
         */
        fun fallbackTraditional(): IAPProductListScreenConfig = IAPProductListScreenConfig(
            bannerTitle = "熱點新聞、深度分析、全方位報道",
            intro = Intro(
                title = "閱知天下 「視」界精彩",
                description = "訂閱早報數碼配套，讀新聞、看短片、聽播客。"
            ),
            cta = Cta(
                manageSubscriptionText = "管理訂閱",
                subscribeNowText = "立即訂閱"
            ),
            iapSubscriptionCard = IapSubscriptionCard(
                items = listOf(
                    IapSubscriptionCardItem(
                        productId = "zb_weekly",
                        productName = "每週配套",
                        standardNote = "無合約。"
                    ),
                    IapSubscriptionCardItem(
                        productId = "zb_monthly",
                        productName = "每月配套",
                        promotionalNote = "優惠僅限首次在應用程式訂閱的用戶。",
                        standardNote = "無合約。"
                    )
                )
            ),
            benefits = Benefits(items = traditionalBenefitItems()),
            notice = Notice(
                title = "注意事項",
                points = traditionalSubscriptionNotes()
            ),
            legalLinks = traditionalLegalLinks()
        )
    }

    @JsonClass(generateAdapter = true)
    data class Intro(
        val title: String = "阅知天下  “视”界精彩",
        val description: String = "订阅早报数码配套，读新闻、看视频、听播客。"
    )

    @JsonClass(generateAdapter = true)
    data class Cta(
        val manageSubscriptionText: String = "管理订阅",
        val subscribeNowText: String = "立即订阅"
    )

    /**
     * Defaults to no items. A root config parsed without this card therefore lists no products.
     */
    @JsonClass(generateAdapter = true)
    data class IapSubscriptionCard(
        val items: List<IapSubscriptionCardItem> = emptyList()
    )

    /**
     * With empty-string defaults, a missing field parses as blank instead of failing, so absent
     * and empty values look the same.
     */
    @JsonClass(generateAdapter = true)
    data class IapSubscriptionCardItem(
        val productId: String = "",
        val productName: String = "",
        val promotionalNote: String = "",
        val standardNote: String = ""
    )

    /**
     * The default list comes from simplifiedBenefitItems(), so the root default and Benefits()
     * share the same items.
     */
    @JsonClass(generateAdapter = true)
    data class Benefits(
        val items: List<BenefitItem> = simplifiedBenefitItems()
    )

    @JsonClass(generateAdapter = true)
    data class BenefitItem(
        val title: String = "",
        val body: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class Notice(
        val title: String = "注意事项",
        val points: List<String> = simplifiedSubscriptionNotes()
    )

    @JsonClass(generateAdapter = true)
    data class LegalLink(
        val legalLinksText: String = "",
        val legalLinksUrl: String = ""
    )
}
