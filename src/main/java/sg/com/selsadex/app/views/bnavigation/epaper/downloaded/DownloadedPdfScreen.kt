/*
 * Renders the downloaded-PDF screen in Compose. DownloadedPdfScreen pulls the list out of the view
 * state and shows either an empty placeholder or a grouped list. DownloadedPdfContent groups
 * entries by publication and sorts the groups. For each group it emits a PublicationHeader logo,
 * then one DownloadedPdfItem row per entry. The screen holds no state of its own: back and delete
 * actions go straight to the caller's callbacks, so a deleted row disappears only once a new state
 * arrives.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.app.widgets.SimpleTopBar
import sg.com.selsadex.theme.AppTheme

@Composable
fun DownloadedPdfScreen(
    state: DownloadedPdfView.State,
    onBackClick: () -> Unit,
    onDeleteClick: (DownloadedPdfData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any state other than RenderData collapses to an empty list, so it shows the same placeholder
    // as having no downloads.
    val downloadedPdfs = (state as? DownloadedPdfView.State.RenderData)?.list.orEmpty()
    Scaffold(
        modifier = modifier,
        topBar = {
            SimpleTopBar(stringResource(R.string.title_downloaded_pdf), onBackClick = onBackClick)
        },
        content = { paddingValues ->
            if (downloadedPdfs.isEmpty()) {
                // Both branches take the scaffold's padding so their content starts below the top
                // bar instead of under it.
                EmptyPdfContent(modifier = Modifier.padding(paddingValues))
            } else {
                DownloadedPdfContent(
                    list = downloadedPdfs,
                    onDeleteClick = onDeleteClick,
                    modifier = Modifier.padding(paddingValues)
                )
            }
        }
    )
}

@Composable
internal fun DownloadedPdfContent(
    list: List<DownloadedPdfData>,
    onDeleteClick: (DownloadedPdfData) -> Unit,
    modifier: Modifier = Modifier
) {
    // groupBy keeps each publication's entries in their original list order; only the groups
    // themselves get reordered below.
    val grouped = list.groupBy { it.publication }
    // Groups are sorted by natural String order, which is case-sensitive: keys "zb", "sm", "ZB"
    // come out as "ZB", "sm", "zb". Differently cased names therefore form separate groups, even
    // though PublicationHeader shows the same logo for them.
    val sortedGrouped = grouped.toSortedMap(
        compareBy { it }
    )
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundPrimary),
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp)
    ) {
        // Each publication gets its logo header followed by its downloaded issues
        sortedGrouped.forEach { (publication, items) ->
            item {
                PublicationHeader(publication)
            }
            // Items carry no key, so the lazy list tracks rows by their position rather than by
            // entry.
            items(items) { data ->
                DownloadedPdfItem(data, onDeleteClick)
                // Every row is followed by a divider, including the last row of each group, so the
                // next publication header sits below a line.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppTheme.colors.dividerPrimary
                )
            }
        }
    }
}

@Composable
private fun DownloadedPdfItem(
    data: DownloadedPdfData,
    onDeleteClick: (DownloadedPdfData) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the date all the width the button leaves. The matching 12dp vertical
        // padding on both children keeps them level under Top alignment.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(top = 12.dp, bottom = 12.dp),
            text = data.displayDate,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textPrimary
        )
        // The click hands back the same data object that rendered this row, leaving it to the
        // caller to decide what to remove.
        ZbButton(
            modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
            text = stringResource(R.string.downloaded_pdf_delete),
            size = ZbButton.Size.MEDIUM,
            hierarchy = ZbButton.Hierarchy.ALERT,
            onClick = { onDeleteClick(data) }
        )
    }
}

@Composable
internal fun EmptyPdfContent(
    modifier: Modifier = Modifier
) {
    // fillMaxSize plus Center alignment keeps the image and message in the middle of the area left
    // below the top bar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundPrimary),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_no_downloaded_pdf),
                contentDescription = stringResource(R.string.description),
                modifier = Modifier
                    .size(200.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(
                    R.string.empty_downloaded_pdf_content
                ),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
internal fun PublicationHeader(
    publication: String,
    modifier: Modifier = Modifier
) {
    // Matching on the lowercased name makes "ZB" and "zb" pick the same logo; any other
    // publication falls back to the generic logo.
    val res = when (publication.lowercase()) {
        "zb" -> R.drawable.ic_cover_zb_logo_selected
        "sm" -> R.drawable.ic_cover_sm_logo_selected
        else -> R.drawable.mysph_media_logo
    }
    // These keys must stay in step with the logo mapping above. Unknown publications use their raw
    // name as the accessibility description.
    val description = when (publication.lowercase()) {
        "zb" -> "联合早报"
        "sm" -> "新明日报"
        else -> publication
    }

    Image(
        painter = painterResource(res),
        contentDescription = description,
        modifier = modifier.height(32.dp)
    )
}
