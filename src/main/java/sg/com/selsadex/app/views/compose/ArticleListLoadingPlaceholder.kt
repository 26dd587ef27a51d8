/*
 * Shows the article list's loading placeholder by inflating an XML layout through view binding
 * inside Compose. A preview wraps it in AppTheme for phone and tablet sizes.
 */
package sg.com.selsadex.app.views.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import sg.com.selsadex.app.databinding.ArticleListLoadingPlaceholderBinding
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

@SuppressLint("InflateParams")
@Composable
fun ArticleListLoadingPlaceholder() {
    AndroidViewBinding(ArticleListLoadingPlaceholderBinding::inflate)
}

@PhonePreviews
@TabletPreviews
@Composable
fun PreviewArticleListLoadingPlaceholder() {
    AppTheme {
        ArticleListLoadingPlaceholder()
    }
}
