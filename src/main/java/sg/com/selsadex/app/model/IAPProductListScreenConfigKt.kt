/*
 * Builds fixed default content for the product list screen: benefit items, legal links and
 * subscription notes, each in a Simplified and a Traditional Chinese version. Each function builds
 * a new read-only list on every call. Each pair holds the same entries in the same order. The
 * legal-link pairs use identical URLs and differ only in their labels.
 */
package sg.com.selsadex.app.model

/**
 * Four items; the first string is a short heading, and the second is body text that carries its
 * own leading full-width vertical bar.
 */
internal fun simplifiedBenefitItems(): List<IAPProductListScreenConfig.BenefitItem> = listOf(
    IAPProductListScreenConfig.BenefitItem(
        "深度阅读",
        "｜在晨光报应用和网站无限畅读订户专享内容",
    ),
    IAPProductListScreenConfig.BenefitItem(
        "双份电子报",
        "｜阅读长达两周的《晨光报》及《星河报》电子报",
    ),
    IAPProductListScreenConfig.BenefitItem(
        "轻松分享",
        "｜一键分享订户专享好文，与亲友共品好文",
    ),
    IAPProductListScreenConfig.BenefitItem(
        "速赚积分",
        "｜每日签到、阅读电子报等多种方式轻松赚取积分，订户更享50%额外奖励",
    ),
)

/**
 * Same four benefits in the same order as simplifiedBenefitItems, so a given index refers to the
 * same benefit in either script.
 */
internal fun traditionalBenefitItems(): List<IAPProductListScreenConfig.BenefitItem> = listOf(
    IAPProductListScreenConfig.BenefitItem(
        "深度閱讀",
        "｜無限暢讀晨光報應用程式與網站訂戶專享內容",
    ),
    IAPProductListScreenConfig.BenefitItem(
        "雙份電子報",
        "｜翻閱長達兩週的《晨光報》及《星河報》電子報",
    ),
    IAPProductListScreenConfig.BenefitItem(
        "輕鬆分享",
        "｜一鍵分享訂戶專享好文，與親友共賞精闢觀點",
    ),
    IAPProductListScreenConfig.BenefitItem(
        "速賺積分",
        "｜每日簽到、閱讀電子報輕鬆累計積分，訂戶尊享 50% 額外獎勵",
    ),
)

/**
 * Each LegalLink pairs a display label with its URL; all three URLs are repeated verbatim in
 * traditionalLegalLinks.
 */
internal fun simplifiedLegalLinks(): List<IAPProductListScreenConfig.LegalLink> = listOf(
    IAPProductListScreenConfig.LegalLink(
        "个人资料保护声明",
        "https://www.publisher.example/tnc/pdpa?platform=mobile",
    ),
    IAPProductListScreenConfig.LegalLink(
        "使用条款",
        "https://publisher.example/terms-and-conditions/app-for-non-ios?platform=mobile",
    ),
    IAPProductListScreenConfig.LegalLink(
        "订阅条款",
        "https://subscribe.publisher.example/tnc/standard/",
    ),
)

/**
 * Only the labels differ from simplifiedLegalLinks, so any URL change must be made in both lists
 * to keep them in step.
 */
internal fun traditionalLegalLinks(): List<IAPProductListScreenConfig.LegalLink> = listOf(
    IAPProductListScreenConfig.LegalLink(
        "個人資料保護聲明",
        "https://www.publisher.example/tnc/pdpa?platform=mobile",
    ),
    IAPProductListScreenConfig.LegalLink(
        "使用條款",
        "https://publisher.example/terms-and-conditions/app-for-non-ios?platform=mobile",
    ),
    IAPProductListScreenConfig.LegalLink(
        "訂閱條款",
        "https://subscribe.publisher.example/tnc/standard/",
    ),
)

/** Subscription notices (Simplified copy). */
internal fun simplifiedSubscriptionNotes(): List<String> = listOf(
    "凡通过应用商店订阅的服务，其账单与订阅管理事宜均由平台方独立受理。",
    "续订费用将在当前订阅期到期前24小时内结算，并从您的账户中扣除。如要取消自动续订，请在订阅期结束前的至少24小时关闭自动续订功能。",
    "如有任何疑问或反馈，请电邮：support@publisher.example",
)

/** Traditional-copy equivalent of [simplifiedSubscriptionNotes]. */
internal fun traditionalSubscriptionNotes(): List<String> = listOf(
    "凡經由應用商店訂閱之服務，其帳單與訂閱管理事宜均由平台方獨立受理。",
    "續訂費用將在當前訂閱期到期前24小時內結算，並從您的帳戶中扣除。如要取消自動續訂，請在訂閱期結束前的至少24小時關閉自動續訂功能。",
    "如有任何疑問或反饋，請電郵：support@publisher.example",
)
