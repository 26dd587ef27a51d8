/*
 * Binds a feed card's author data into a Compose-hosted view holder by drawing one of four
 * publication-specific author card composables. Each bind replaces the ComposeView's content.
 * AppTheme wraps the content, and the active publication setting chooses the composable. Only the
 * ST card reads live state: its follow flag comes from the keyword repository. Every card forwards
 * user taps to the optional author click listener.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.android.card.compose.author.BHAuthorCardView
import sg.com.selsadex.android.card.compose.author.BTAuthorCardView
import sg.com.selsadex.android.card.compose.author.STAuthorCardView
import sg.com.selsadex.android.card.compose.author.ZBAuthorCardView
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * The click listener is optional. When it is null, every forwarded tap becomes a no-op because
 * each callback uses a null-safe call.
 */
class AuthorCardViewComposeHolder(
    private val composeView: ComposeView,
    private val clickListener: OnAuthorClickListener? = null
) : BaseCardViewHolder(composeView), KoinComponent {

    /**
     * Koin's inject() is lazy, so the repository is resolved on first access. In this class, that
     * access happens only while composing the ST branch.
     */
    private val keywordRepo: KeywordRepo by inject()

    /**
     * Calling setContent again on a recycled holder discards the previous card's composition and
     * composes the new data. No separate unbind step is needed.
     */
    override fun bind(data: CardData) {
        // Everything inside this lambda is composable and recomposes with theme or state changes.
        // MaterialTheme and AppTheme values therefore resolve inside the AppTheme scope.
        composeView.setContent {
            AppTheme {
                // The publication is read during composition rather than at construction, so the
                // branch follows whatever ProductConfig holds when the content is composed. A
                // publication with no branch here composes nothing inside the theme.
                when (ProductConfig.publicationConfig) {
                    PublicationConfig.ST -> {
                        val authorData = data.authorData
                        // The followed state comes from the repo during composition, not from the
                        // card. The copy below overrides whatever isFollowed the card data
                        // carried, leaving data.authorData itself unchanged.
                        val isFollowing by remember(authorData.id) { keywordRepo.getAuthorFollowedState(authorData.id) }
                            .collectAsState(authorData.isFollowed)
                        // Text styles are copies of MaterialTheme typography with local overrides.
                        // The header, for example, takes h2 and sets a 29sp size, a 34sp line
                        // height and a primary-colour background. Follow, unfollow and tooltip
                        // events exist only on this card, and each is passed straight to the
                        // listener. Because remember is keyed on the author id, the followed-state
                        // flow is created once per author, and rebinding the same author keeps it.
                        // Until the flow first emits, collectAsState shows the card's own
                        // isFollowed value.
                        STAuthorCardView(
                            data = authorData.copy(
                                isFollowed = isFollowing
                            ),
                            headerStyle = MaterialTheme.typography.h2.copy(
                                color = MaterialTheme.colors.onPrimary,
                                fontWeight = FontWeight.W400,
                                fontSize = 29.sp,
                                lineHeight = 34.sp,
                                background = MaterialTheme.colors.primary,
                            ),
                            subHeaderStyle = MaterialTheme.typography.subtitle1.copy(
                                color = AppTheme.colors.common.authorSubHeaderTextColor,
                                fontWeight = FontWeight.W400,
                                lineHeight = 28.sp
                            ),
                            contentStyle = MaterialTheme.typography.subtitle1.copy(
                                fontFamily = FontFamily.Default,
                                color = AppTheme.colors.common.authorContentTextColor,
                                fontWeight = FontWeight.W400,
                                lineHeight = 23.sp
                            ),
                            profileBackgroundColor = AppTheme.colors.common.profileBackgroundColor,
                            dividerColor = AppTheme.colors.common.authorDividerColor,
                            onEmailClick = {
                                clickListener?.emailClicked(it)
                            },
                            onUnfollowClicked = {
                                clickListener?.onUnfollowClicked(it)
                            },
                            onFollowClicked = {
                                clickListener?.onFollowClicked(it)
                            },
                            showFollowedAuthorTooltip = {
                                clickListener?.showFollowedAuthorTooltip()
                            }
                        )
                    }
                    // This card shows the author data exactly as received, with no follow-state
                    // lookup, so its follow status is never refreshed from the repository.
                    PublicationConfig.ZB -> {
                        val authorData = data.authorData
                        // Only an email callback is wired here, so this card offers no follow or
                        // social-link actions to the listener. The header uses h1 in the primary
                        // colour at weight 500.
                        ZBAuthorCardView(
                            data = authorData,
                            headerStyle = MaterialTheme.typography.h1.copy(
                                color = AppTheme.colors.primary,
                                fontWeight = FontWeight.W500,
                                background = AppTheme.colors.common.authorCardBackgroundColor
                            ),
                            contentStyle = MaterialTheme.typography.body1.copy(
                                color = AppTheme.colors.common.authorContentTextColor,
                                fontWeight = FontWeight.W400
                            ),
                            onEmailClick = {
                                clickListener?.emailClicked(it)
                            },
                        )
                    }
                    // The card data passes through unchanged here too, and no repository state is
                    // read.
                    PublicationConfig.BT -> {
                        val authorData = data.authorData
                        // Email and Twitter taps both go to the listener. This card alone also
                        // receives a colour for the divider beside the email icon. The header uses
                        // h2 at weight 900 and 18sp, and body text is 14sp.
                        BTAuthorCardView(
                            authorData = authorData,
                            headerTextStyle = MaterialTheme.typography.h2.copy(
                                color = AppTheme.colors.common.authorSubHeaderTextColor,
                                fontWeight = FontWeight.W900,
                                fontSize = 18.sp,
                                background = AppTheme.colors.common.authorCardBackgroundColor
                            ),
                            contentTextStyle = MaterialTheme.typography.body2.copy(
                                color = AppTheme.colors.common.authorContentTextColor,
                                fontWeight = FontWeight.Normal,
                                fontSize = 14.sp
                            ),
                            emailIconDividerColor = AppTheme.colors.common.authorDividerColor,
                            emailOnClick = {
                                clickListener?.emailClicked(it)
                            },
                            twitterOnClick = {
                                clickListener?.twitterClicked(it)
                            }
                        )
                    }
                    // This branch mirrors the BT one in wiring: the data passes through unchanged,
                    // and the listener receives email and Twitter taps.
                    PublicationConfig.BH -> {
                        val authorData = data.authorData
                        // Unlike the BT card, the header is built from body2 rather than h2, at
                        // weight 700 and 24sp, and no divider colour is passed. Content text stays
                        // at 14sp with weight 400.
                        BHAuthorCardView(
                            authorData = authorData,
                            headerTextStyle = MaterialTheme.typography.body2.copy(
                                color = AppTheme.colors.common.authorSubHeaderTextColor,
                                fontWeight = FontWeight.W700,
                                fontSize = 24.sp,
                                background = AppTheme.colors.common.authorCardBackgroundColor
                            ),
                            contentTextStyle = MaterialTheme.typography.body2.copy(
                                color = AppTheme.colors.common.authorContentTextColor,
                                fontWeight = FontWeight.W400,
                                fontSize = 14.sp
                            ),
                            emailOnClick = {
                                clickListener?.emailClicked(it)
                            },
                            twitterOnClick = {
                                clickListener?.twitterClicked(it)
                            }
                        )
                    }
                    else -> {}
                }
            }

        }

    }
}
