/*
 * Builds the Compose content for the gift article dialogs. One template composable uses a
 * ConstraintLayout to stack a title slot, description, content slot and bottom info row, with a
 * close button pinned in the corner. The receiver, registered-user, subscriber-with-quota and
 * quota-limit views each choose strings and a button from their parameters and hand them to that
 * template with an empty title slot. Callbacks pass straight through to the buttons, and none of
 * these functions keep state. The preview functions call the views with fixed sample arguments.
 */
package sg.com.selsadex.appbt.views.giftarticle.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews

// Shared layout of the gift article dialogs: title, close button, description, content and bottom info.
@Composable
internal fun GiftArticleDialogContentTemplateView(
    description: String,
    bottomInfo: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    dialogTitleContent: @Composable () -> Unit,
    content: @Composable () -> Unit = {},
) {
    // The whole layout sits inside AppTheme, so the theme's colors, dimensions and typography read
    // below are supplied around it.
    AppTheme {
        ConstraintLayout(
            modifier = modifier
                .background(color = AppTheme.colors.giftArticleDialogBackgroundColor)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    top = AppTheme.dimens.giftArticleBottomSheetDialogTopPadding,
                    start = AppTheme.dimens.giftArticleBottomSheetDialogStartEndPadding,
                    end = AppTheme.dimens.giftArticleBottomSheetDialogStartEndPadding,
                    bottom = AppTheme.dimens.giftArticleBottomSheetDialogBottomPadding,
                ),
        ) {
            // There is one reference per child. Title, description, content and bottom info form a
            // vertical chain, each linked to the bottom of the one before. The close button is
            // tied only to the parent's top and end, so it takes no part in the chain and never
            // pushes the others down.
            val (titleRef, closeRef, descriptionRef, contentRef, bottomInfoRef) = createRefs()

            Box(
                modifier = Modifier.constrainAs(titleRef) {
                    // Linking both start and end to the parent centers the title box horizontally.
                    // The description, content and bottom row use the same pattern.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ) {
                dialogTitleContent()
            }

            // The close button is anchored to the top-end corner, so it shares the top edge with
            // the title box instead of sitting above it.
            IconButton(
                onClick = onClose,
                modifier = Modifier.constrainAs(closeRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            ) {
                // A null contentDescription leaves the icon without a spoken label for
                // accessibility services.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }

            Text(
                text = description,
                modifier = Modifier.constrainAs(descriptionRef) {
                    // All callers in this file pass an empty title slot. The title box then has no
                    // height, so the description starts at the parent's top edge.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                style = MaterialTheme.typography.body2.copy(
                    color = AppTheme.colors.giftArticleDialogDescriptionTextColor,
                    textAlign = TextAlign.Center,
                ),
            )

            // The content parameter defaults to an empty lambda, so this box collapses when
            // nothing is passed. In that case the bottom row sits directly under the description,
            // which is what the quota-limit view gets.
            Box(
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(descriptionRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ) {
                content()
            }

            // The bottom row puts the caption text and the info button side by side, centered
            // vertically on each other.
            Row(
                modifier = Modifier.constrainAs(bottomInfoRef) {
                    top.linkTo(contentRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = bottomInfo,
                    style = MaterialTheme.typography.caption.copy(
                        color = AppTheme.colors.giftArticleDialogDescriptionTextColor,
                    ),
                )
                IconButton(onClick = onClickInfo) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            }
        }
    }
}

/**
 * This preview shows the valid-link receiver state with no-op callbacks.
 */
@MainDevicesPreviews
@Composable
internal fun GiftArticleDialogReceiverViewPreview() {
    GiftArticleReceiverContentView(
        isGiftLinkValid = true,
        onClose = {},
        onClickInfo = {},
        startReading = {},
        onSubscribe = {},
    )
}

@Composable
internal fun GiftArticleReceiverContentView(
    isGiftLinkValid: Boolean,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    startReading: () -> Unit,
    onSubscribe: () -> Unit,
) {
    GiftArticleDialogContentTemplateView(
        description = if (isGiftLinkValid) {
            stringResource(id = R.string.gift_article_receiver_subscriber_send_free_article)
        } else {
            stringResource(id = R.string.gift_article_receiver_expired_link)
        },
        bottomInfo = stringResource(id = R.string.gift_article_receiver_become_zaobao_member),
        onClose = onClose,
        onClickInfo = onClickInfo,
        dialogTitleContent = {},
        content = {
            if (isGiftLinkValid) {
                // A valid link shows the start-reading button. An invalid one shows a subscribe
                // button with the theme's fixed gift-article button width instead.
                GiftArticleStartReadingButton(onClick = { startReading() })
            } else {
                GiftArticleSubscribeButton(
                    modifier = Modifier
                        .width(width = AppTheme.dimens.giftArticleButtonWidth),
                    onClick = onSubscribe,
                )
            }
        },
    )
}

/**
 * This preview shows the registered-user dialog with no-op callbacks.
 */
@MainDevicesPreviews
@Composable
internal fun GiftArticleRegisteredUserViewPreview() {
    GiftArticleRegisteredUserContentView(
        onClose = {},
        onClickSubscribe = {},
        onClickInfo = {},
    )
}

@Composable
internal fun GiftArticleRegisteredUserContentView(
    onClose: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickInfo: () -> Unit,
) {
    // The registered-user view takes no inputs beyond callbacks, so its texts and single subscribe
    // button never vary.
    GiftArticleDialogContentTemplateView(
        description = stringResource(id = R.string.gift_article_registered_user_description),
        bottomInfo = stringResource(id = R.string.gift_article_can_subscribe_up_to_5_article_per_month),
        onClose = onClose,
        onClickInfo = onClickInfo,
        dialogTitleContent = {},
        content = {
            GiftArticleSubscribeButton(
                modifier = Modifier
                    .width(width = AppTheme.dimens.giftArticleButtonWidth),
                onClick = onClickSubscribe,
            )
        },
    )
}

@MainDevicesPreviews
@Composable
internal fun GiftArticleSubscriberViewPreview() {
    // With isLinkExpired true and an empty giftUrl, the expired branch wins in the bottom-info
    // choice. This preview therefore shows the expired label together with the generate-new-link
    // prompt.
    GiftArticleSubscriberHasQuotaView(
        remainingQuota = 5,
        isLinkExpired = true,
        giftUrl = "",
        onClose = {},
        onClickGiftArticle = {},
        onClickInfo = {},
    )
}

@Composable
internal fun GiftArticleSubscriberHasQuotaView(
    remainingQuota: Int,
    isLinkExpired: Boolean,
    giftUrl: String,
    onClose: () -> Unit,
    onClickGiftArticle: () -> Unit,
    onClickInfo: () -> Unit,
) {
    // A positive quota is passed as the format argument. For example, 5 fills the share-count
    // string with 5. A quota of zero or below falls back to the no-article string, which takes no
    // argument.
    val description =
        if (remainingQuota > 0) {
            stringResource(
                R.string.gift_article_subscriber_no_of_article_to_share,
                remainingQuota,
            )
        } else {
            stringResource(id = R.string.gift_article_subscriber_no_article)
        }
    val bottomInfo =
        when {
            // The when branches are checked in order, so an expired link shows the expired label
            // even if giftUrl is non-empty. Only an unexpired link with an empty URL gets the
            // generate-URL label. Any other case gets the previously-generated label.
            isLinkExpired ->
                stringResource(
                    R.string.gift_article_subscriber_link_expired_bottom_info_label,
                )

            giftUrl.isEmpty() -> stringResource(
                R.string.gift_article_subscriber_generate_url_info_label,
            )

            else ->
                stringResource(
                    R.string.gift_article_subscriber_previously_generated_url,
                )
        }
    GiftArticleDialogContentTemplateView(
        description = description,
        bottomInfo = bottomInfo,
        onClose = onClose,
        onClickInfo = onClickInfo,
        dialogTitleContent = {},
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The extra prompt appears only for expired links, and its bottom padding keeps it
                // apart from the send button below.
                if (isLinkExpired) {
                    Text(
                        text = stringResource(id = R.string.gift_article_generate_new_url_link),
                        modifier = Modifier
                            .padding(bottom = AppTheme.dimens.dimen20),
                        style = MaterialTheme.typography.body2.copy(
                            color = AppTheme.colors.giftArticleDialogDescriptionTextColor,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }

                // The send button is shown in every case, including a zero quota, where only the
                // description changes.
                GiftArticleSendButton(
                    onClick = { onClickGiftArticle() },
                )
            }
        },
    )
}

/**
 * This preview shows the quota-limit dialog with no-op callbacks.
 */
@MainDevicesPreviews
@Composable
internal fun GiftArticleSubscriberQuotaLimitViewPreview() {
    GiftArticleSubscriberQuotaLimitView(
        onClose = {},
        onClickInfo = {},
    )
}

@Composable
internal fun GiftArticleSubscriberQuotaLimitView(
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
) {
    // A literal 0 fills the count in the description format string. No content is passed, so the
    // template's empty default applies and the dialog has no action button, only close and info.
    GiftArticleDialogContentTemplateView(
        description = stringResource(R.string.gift_article_subscriber_no_of_article_new_article, 0),
        bottomInfo = stringResource(R.string.gift_article_subscriber_sent_all_articles),
        onClose = onClose,
        onClickInfo = onClickInfo,
        dialogTitleContent = {},
    )
}
