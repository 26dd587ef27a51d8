/*
 * Embeds an inflated swipeable card layout in Compose and renders the card's Compose content
 * inside it, with RegularArticleCardView as the default content. On each update, the swipe actions
 * and the delete icon are both wired to the bookmark callback. The three top-level helpers look up
 * the layout's child views by id, so that layout must contain views with those ids.
 */
package sg.com.selsadex.android.card.compose

import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.swipelayout.SwipeLayout
import sg.com.selsadex.android.card.views.swipelayout.SwipeListener
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BookmarkCardView(
    data: CardData,
    style: TextStyle,
    isTablet: Boolean,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit,
    onRootClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {RegularArticleCardView(data, style,
        isTablet,
        onBookmarkClick,
        onShareClick,
        onRootClick)}
) {
    // The factory only inflates the view; update rewires the callbacks and content on each
    // recomposition, so a reused view always reflects the current card.
    AndroidView(factory = remember(onBookmarkClick, content) {
        {
            // Inflated with no parent and not attached, because AndroidView adds the returned view
            // to its own container.
            val view = LayoutInflater.from(it).inflate(R.layout.bookmark_card_view, null,false)
            // Starts the swipe layout closed, so a new card shows its dragged content rather than
            // the revealed actions.
            getSwipeLayout(view).close(false)
            view
        }
        },
        modifier = modifier,
        update = { view ->
            val swipeListener = SwipeListener(view,onBookmarkClick)
            getSwipeLayout(view).setOnActionsListener(swipeListener)
            getDeleteImageView(view).setOnClickListener(DeleteClickListener(view,onBookmarkClick))
            getDraggedLayout(view).setContent {
                // The Compose content is placed inside the draggable ComposeView, so it is what
                // moves when the user swipes.
                content()
            }
        }
        )
}

/**
 * These return non-null types, so if the id is missing from the inflated layout, the call throws a
 * NullPointerException.
 */
fun getSwipeLayout(view:View): SwipeLayout = view.findViewById<SwipeLayout>(R.id.swipeLayout)
fun getDraggedLayout(view:View): ComposeView = view.findViewById<ComposeView>(R.id.layoutDraggedItem)
fun getDeleteImageView(view:View): GambitImageView = view.findViewById<GambitImageView>(R.id.ivDelete)
