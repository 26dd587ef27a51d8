/*
 * Holds three composable lambdas that render EPaperCover with fixed sample data and an empty logo
 * URL. Each one is a mutable var, so any code in the module can replace what it renders.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperCoverData

internal object ComposableSingletonsEPaperCover {
    internal var lambda1: @Composable () -> Unit = {
        EPaperCover(
            coverImageUrl = "https://test.example.com",
            logoIconUrl = "",
            coverData = EPaperCoverData(
                issueDate = "Tuesday",
                formattedIssueDate = "August 01, 2023",
            ),
        )
    }

    /**
     * Takes the same arguments as lambda1, so both render identical covers.
     */
    internal var lambda2: @Composable () -> Unit = {
        EPaperCover(
            coverImageUrl = "https://test.example.com",
            logoIconUrl = "",
            coverData = EPaperCoverData(
                issueDate = "Tuesday",
                formattedIssueDate = "August 01, 2023",
            ),
        )
    }

    /**
     * Uses Chinese-language sample text. It is the only lambda here that sets oldDate, which the
     * other two leave at its default.
     */
    internal var lambda3: @Composable () -> Unit = {
        EPaperCover(
            coverImageUrl = "https://test.example.com",
            logoIconUrl = "",
            coverData = EPaperCoverData(
                issueDate = "星期四",
                formattedIssueDate = "2024年 7月 18日",
                oldDate = "农历甲辰年 六月廿五",
            ),
        )
    }
}
