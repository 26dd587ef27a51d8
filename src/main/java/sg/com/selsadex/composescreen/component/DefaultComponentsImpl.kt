/*
 * Supplies the default component set as a singleton and adds a card byline. CardByline turns each
 * positive timestamp into a dated entry. It then lays authors and dates out in a wrapping FlowRow,
 * calling the small text composables below for names, separators and formatted dates. The
 * inherited components are overridden only to forward every argument to the interface's default
 * bodies.
 */
package sg.com.selsadex.composescreen.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import sg.com.selsadex.composescreen.card.model.AuthorData
import sg.com.selsadex.composescreen.card.model.BylineFormat
import sg.com.selsadex.composescreen.component.model.ButtonData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DefaultComponentsImpl : ComposableComponents {

    @Composable
    fun CardByline(
        modifier: Modifier = Modifier,
        authorList: List<AuthorData> = listOf(),
        updatedTimeStamp: Long = 0,
        createdTimeStamp: Long = 0
    ) {
        // Entries keep the order updated then created, and both share the one formatter.
        val bylineList = mutableListOf<BylineFormat.BylineDateTime>()
        // Locale.ROOT keeps month abbreviations fixed whatever the device locale; the formatter is
        // rebuilt on each call.
        val updateDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ROOT)
        // Zero (the default) or any negative value leaves that date out; the value is read as
        // epoch milliseconds when it is formatted.
        if (updatedTimeStamp > 0) {
            bylineList.add(
                BylineFormat.BylineDateTime(
                    timeStamp = updatedTimeStamp,
                    format = updateDateFormat
                )
            )
        }
        if (createdTimeStamp > 0) {
            bylineList.add(
                BylineFormat.BylineDateTime(
                    timeStamp = createdTimeStamp,
                    format = updateDateFormat
                )
            )
        }

        FlowRow(
            modifier = modifier,
            mainAxisAlignment = MainAxisAlignment.Start,
            crossAxisAlignment = FlowCrossAxisAlignment.Center
        ) {
            // A comma goes before every author except the first. An empty list adds nothing, so
            // the first date then needs no divider either.
            authorList.forEachIndexed { index, author ->
                if (index > 0) {
                    AuthorDivider()
                }
                BylineAuthorItem(author)
            }
            // Example: authors A and B with both timestamps set render as "A, B | updated date |
            // created date"; with no authors and one timestamp, only that date appears.
            bylineList.forEachIndexed { index, byline ->
                // Separate each date entry from whatever precedes it
                if (index > 0 || authorList.isNotEmpty()) {
                    ContentDivider()
                }
                BylineDateTimeItem(byline)
            }
        }
    }

    @Composable
    fun BylineAuthorItem(
        data: AuthorData,
        modifier: Modifier = Modifier
    ) {
        // Long names are kept to one line and end in an ellipsis.
        Text(
            modifier = modifier,
            text = data.author,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    @Composable
    fun AuthorDivider(
        modifier: Modifier = Modifier

    ) {
        Text(
            modifier = modifier,
            text = ", "
        )
    }

    @Composable
    fun ContentDivider(
        modifier: Modifier = Modifier

    ) {
        Text(
            modifier = modifier,
            text = "|"
        )
    }

    @Composable
    fun BylineDateTimeItem(
        data: BylineFormat.BylineDateTime,
        modifier: Modifier = Modifier

    ) {
        // The timestamp becomes a Date and is formatted with the pattern carried in the entry;
        // SimpleDateFormat applies the default time zone here, since none is set on it.
        val formattedDate = Date(data.timeStamp)
        val dateFormat = data.format.format(formattedDate)
        Text(
            modifier = modifier,
            maxLines = 1,
            text = dateFormat
        )
    }

    /**
     * Overrides cannot redeclare default values, so callers still get the interface defaults; the
     * body just forwards to the inherited implementation.
     */
    @Composable
    override fun CustomImage(
        imageUrl: String,
        modifier: Modifier,
        placeholder: Painter?,
        fallback: Painter?,
        error: Painter?,
        scale: ContentScale,
        contentDescription: String?
    ) {
        super.CustomImage(
            imageUrl,
            modifier,
            placeholder,
            fallback,
            error,
            scale,
            contentDescription
        )
    }

    @Composable
    override fun IconButtonArray(buttons: List<ButtonData>, modifier: Modifier) {
        super.IconButtonArray(buttons, modifier)
    }

    @Composable
    override fun SectionTitle(
        beforeTitle: @Composable RowScope.() -> Unit,
        title: @Composable RowScope.() -> Unit,
        afterTitle: @Composable RowScope.() -> Unit,
        modifier: Modifier

    ) {
        super.SectionTitle(
            beforeTitle,
            title,
            afterTitle,
            modifier
        )
    }
}
