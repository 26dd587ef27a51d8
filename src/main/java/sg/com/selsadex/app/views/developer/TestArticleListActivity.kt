/*
 * Defines a fixed set of sample articles for developer testing and a Compose screen that lists any
 * given articles as tappable rows. The samples cover free, premium, video, browser-opened,
 * interactive and failing cases, one entry per scenario. The screen holds no state of its own: the
 * caller supplies the list and decides what happens on back and on a row tap through the two
 * callbacks. Each tap hands the caller the whole ArticleInfo of that row.
 */
package sg.com.selsadex.app.views.developer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platformdata.enums.PaidMode
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.theme.AppTheme

/**
 * Sample data meant to be passed in as the articles argument. In every entry isPaid agrees with
 * paidMode (FREE with false, PREMIUM with true), which matters because the list screen's badge
 * reads only isPaid. Ids and section names show on each row's subtitle, so testers can tell
 * entries apart by them.
 */
val testArticles = listOf(
    // === 普通取值（free/premium）===
    ArticleInfo(
        id = "1052353",
        url = "https://uat.news.example/news/story001",
        sectionName = "即时",
        isPaid = false,
        title = "测试文章 — 免费",
        paidMode = PaidMode.FREE,
    ),
    ArticleInfo(
        id = "1056098",
        url = "https://uat.news.example/news/story002",
        sectionName = "中国",
        isPaid = true,
        title = "测试文章 — 付费",
        paidMode = PaidMode.PREMIUM,
    ),

    // === 视频文章 ===
    ArticleInfo(
        id = "1061425",
        url = "https://uat.news.example/news/story003",
        sectionName = "视频",
        isPaid = false,
        title = "测试文章 — 视频",
        paidMode = PaidMode.FREE,
    ),

    // === BC 视频文章 ===
    ArticleInfo(
        id = "8641278",
        url = "https://uat.news.example/news/story600",
        sectionName = "视频",
        isPaid = false,
        title = "测试文章 — BC Video",
        paidMode = PaidMode.FREE,
    ),

    // === 正常文章，从浏览器打开，以zbbrowser打开 ===
    ArticleInfo(
        id = "1061185",
        url = "https://www.news.example/news/world/story20260206-8353674?ref=global-top-news-1",
        sectionName = "新加坡",
        isPaid = true,
        title = "测试文章 — open zbbrowser",
        paidMode = PaidMode.PREMIUM,
    ),

    // === 正常文章，从浏览器打开，打开交互式专题 ===
    ArticleInfo(
        id = "1054535",
        url = "https://interactive.news.example/future365/2026?utm_source=interactive&utm_medium=share",
        sectionName = "国际",
        isPaid = false,
        title = "测试文章 — interactive",
        paidMode = PaidMode.FREE,
    ),

    // === 无效文章 404 ===
    ArticleInfo(
        id = "9999404",
        url = "https://uat.news.example/news/story404",
        sectionName = "即时",
        isPaid = false,
        title = "测试文章 — 404",
        paidMode = PaidMode.FREE,
    ),

    // === 无效文章（服务器内部错误）500 ===
    ArticleInfo(
        id = "9999500",
        url = "https://uat.news.example/news/story500",
        sectionName = "即时",
        isPaid = false,
        title = "测试文章 — 500",
        paidMode = PaidMode.FREE,
    ),
)


/**
 * Stateless composable: it only reads its arguments and the theme, so the same list always renders
 * the same rows, and the back button and row taps do nothing beyond invoking the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TestArticleListScreen(
    articles: List<ArticleInfo>,
    onBackClick: () -> Unit,
    onArticleClick: (ArticleInfo) -> Unit,
) {
    // The top bar and the list both take their colors from the theme, and the list also paints the
    // primary background so it matches the Scaffold container.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("新闻部文章测试") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The content description is what screen readers announce for the back
                        // arrow.
                        Icon(Icons.Default.ArrowBack, contentDescription = "返回")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppTheme.colors.zaobao.backgroundSecondary,
                    titleContentColor = AppTheme.colors.zaobao.textBrandPrimary,
                ),
            )
        },
        containerColor = AppTheme.colors.zaobao.backgroundPrimary,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(AppTheme.colors.zaobao.backgroundPrimary),
        ) {
            // No key is given, so rows are identified by position. Duplicate ids are therefore
            // allowed, and an empty list renders only the top bar over the background.
            items(
                items = articles,
            ) { article ->
                Column {
                    // clickable comes before padding in the chain, so the tap target covers the
                    // padded area and the full row width, not just the text.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onArticleClick(article) }
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the text column all width left after the badge and
                        // spacer. A long title therefore never pushes the badge off screen; it
                        // wraps to two lines and is then ellipsized.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = article.title,
                                style = AppTheme.typography.body2,
                                color = AppTheme.colors.zaobao.textPrimary,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // Small fixed gap between the title and the subtitle line.
                            Spacer(modifier = Modifier.size(4.dp))
                            // Subtitle joins id and section, e.g. the first sample renders as
                            // "1052353 · 即时".
                            Text(
                                text = "${article.id} · ${article.sectionName}",
                                style = AppTheme.typography.label4,
                                color = AppTheme.colors.zaobao.textSecondary,
                            )
                        }
                        // Keeps a fixed gap so the badge never touches the text column.
                        Spacer(modifier = Modifier.width(12.dp))
                        // The badge label and color depend only on isPaid; paidMode is not
                        // consulted, so an item with PREMIUM mode but isPaid false would still
                        // show FREE. background is applied before padding so the colored rounded
                        // box includes the padding around the label.
                        Text(
                            text = if (article.isPaid) "PAID" else "FREE",
                            modifier = Modifier
                                .background(
                                    if (article.isPaid) Color(0xFFE53935) else Color(0xFF4CAF50),
                                    RoundedCornerShape(4.dp),
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            style = AppTheme.typography.label4,
                            color = Color.White,
                        )
                    }
                    // The divider sits inside each item's Column, so every row, including the last
                    // one, is followed by a line.
                    HorizontalDivider(color = AppTheme.colors.zaobao.dividerSecondary, thickness = 1.dp)
                }
            }
        }
    }
}
