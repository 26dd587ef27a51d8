/*
 * Holds one composable lambda that calls ArticleStandFirst with a fixed literal text, so the
 * component renders without any article data.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.Composable

object ComposableSingletonsArticleStandFirstKt {
/**
 * The lambda takes no parameters and captures nothing, so a single stored instance serves every
 * call.
 */
internal var standFirstLambda: @Composable () -> Unit = {
        ArticleStandFirst(
            "\u8bc4\u9009\u5403\u4ec0\u4e48\u3001\u559d\u4ec0\u4e48\uff0c\u672c\u6765\u5c31\u662f\u5f88\u4e3b\u89c2\u3001\u5bb9\u6613\u5f15\u4e89\u8bae\u7684\u4e8b\u3002\u4e0d\u8fc7\uff0c\u4e94\u82b1\u516b\u95e8\u7684\u63a8\u4ecb\u548c\u6392\u884c\u699c\uff0c\u6070\u597d\u6620\u7167\u51fa\u9910\u996e\u4e1a\u591a\u5143\u53d1\u5c55\u3001\u6b23\u6b23\u5411\u8363\u7684\u9762\u8c8c\u3002",
        )
    }
        get() {
            return field
        }
}
