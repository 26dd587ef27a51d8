/*
 * Builds the body of the gift-article dialog for four user states: receiver, registered user,
 * subscriber with quota, and subscriber at the quota limit. Each state view chooses its
 * description and bottom-info strings, then hands the layout to
 * GiftArticleDialogContentTemplateView. The template stacks a close button, a title slot, the
 * description, a content row, a divider and the bottom info inside AppTheme, with each element
 * anchored below the one before it. Click callbacks are passed straight through, and no state is
 * held here. The preview functions render each variant with fixed sample arguments.
 */
package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R.string as AppString
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@MainDevicesPreviews
@Composable
fun GiftArticleDialogReceiverViewPreview() {
    GiftArticleReceiverContentView(
        isSubscribed = true,
        onClose = {},
        onClickInfo = {},
        startReading = {},
        onSubscribe = {},
    )
}

/**
 * isSubscribed is used twice. It picks the description (true gives the free-article text, false
 * the expired-link text), and it is also forwarded to the content lambda. The bottom info is the
 * same in both cases.
 */
@Composable
fun GiftArticleReceiverContentView(
    isSubscribed: Boolean,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    startReading: () -> Unit,
    onSubscribe: () -> Unit,
) {
    GiftArticleDialogContentTemplateView(
        description = if (isSubscribed)
            stringResource(AppString.gift_article_receiver_subscriber_send_free_article)
        else
            stringResource(AppString.gift_article_receiver_expired_link),
        bottomInfo = stringResource(id = AppString.gift_article_receiver_become_zaobao_member),
        onClose = onClose,
        onClickInfo = onClickInfo,
        content = {
            GiftArticleReceiverContentLambda(
                isSubscribed = isSubscribed,
                onSubscribe = onSubscribe,
                startReading = startReading,
            )
        },
        dialogTitleContent = { GiftArticleDialogReceiverTitleLambda() }
    )
}

@MainDevicesPreviews
@Composable
fun GiftArticleRegisteredUserViewPreview() {
    GiftArticleRegisteredUserContentView(
        onClose = {},
        onClickSubscribe = {},
        onClickInfo = {},
    )
}

/**
 * Both strings are fixed. onClickSubscribe reaches only the content row, while onClose and
 * onClickInfo go to the template's close button and bottom info.
 */
@Composable
fun GiftArticleRegisteredUserContentView(
    onClose: () -> Unit,
    onClickSubscribe: () -> Unit,
    onClickInfo: () -> Unit,
) {
    GiftArticleDialogContentTemplateView(
        description = stringResource(id = AppString.gift_article_registered_user_description),
        bottomInfo = stringResource(id = AppString.gift_article_can_subscribe_up_to_5_article_per_month),
        onClose = onClose,
        onClickInfo = onClickInfo,
        content = { GiftArticleRegisteredUserContentLambda(onClickSubscribe) },
        dialogTitleContent = { GiftArticleDialogRegisteredUserTitleLambda() },
    )
}

@MainDevicesPreviews
@Composable
fun GiftArticleSubscriberViewPreview() {
    // Because hasClickedGenerateUrl is true, this preview shows the link-expired bottom label,
    // even though giftUrl is empty.
    GiftArticleSubscriberHasQuotaView(
        articleCount = 5,
        hasClickedGenerateUrl = true,
        giftUrl = "",
        onClickGiftArticle = {},
        onClose = {},
        onClickInfo = {},
    )
}

@Composable
fun GiftArticleSubscriberHasQuotaView(
    articleCount: Int,
    hasClickedGenerateUrl: Boolean,
    giftUrl: String,
    onClose: () -> Unit,
    onClickGiftArticle: () -> Unit,
    onClickInfo: () -> Unit,
) {
    // A positive count is formatted into the share-count string, so 5 fills in 5. A count of 0 or
    // below falls through to the no-article string and is not shown as a number.
    val articleDescription = if (articleCount > 0) {
        stringResource(
            id = AppString.gift_article_subscriber_no_of_article_to_share,
            articleCount
        )
    } else {
        stringResource(id = AppString.gift_article_subscriber_no_article)
    }

    // The branch order sets the priority, and hasClickedGenerateUrl wins over giftUrl. For
    // example, (true, "") gives the expired label. (false, "") gives the generate-url label.
    // (false, non-empty) gives the previously-generated label.
    val expiredLinkInfoMessage = if (hasClickedGenerateUrl) {
        stringResource(AppString.gift_article_subscriber_link_expired_bottom_info_label)
    } else if (giftUrl.isEmpty()) {
        stringResource(AppString.gift_article_subscriber_generate_url_info_label)
    } else {
        stringResource(AppString.gift_article_subscriber_previously_generated_url)
    }

    // giftUrl only affects the bottom info and is not passed to the content row. The row receives
    // hasClickedGenerateUrl and the gift click callback.
    GiftArticleDialogContentTemplateView(
        description = articleDescription,
        bottomInfo = expiredLinkInfoMessage,
        onClose = onClose,
        onClickInfo = onClickInfo,
        content = { GiftArticleQuotaContent(hasClickedGenerateUrl, onClickGiftArticle) },
        dialogTitleContent = { GiftArticleDialogQuotaTitleLambda() },
    )
}

@MainDevicesPreviews
@Composable
fun GiftArticleSubscriberQuotaLimitViewPreview() {
    GiftArticleSubscriberQuotaLimitView(
        onClose = {},
        onClickInfo = {},
    )
}

@Composable
fun GiftArticleSubscriberQuotaLimitView(
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
) {
    // The count argument is a literal 0 rather than a parameter. Because content is omitted, the
    // template's default empty lambda applies and the button row renders nothing.
    GiftArticleDialogContentTemplateView(
        description = stringResource(
            id = AppString.gift_article_subscriber_no_of_article_new_article,
            0
        ),
        bottomInfo = stringResource(id = AppString.gift_article_subscriber_sent_all_articles),
        onClose = onClose,
        onClickInfo = onClickInfo,
        dialogTitleContent = { GiftArticleDialogQuotaTitleLambda() },
    )
}

/**
 * The same modifier is applied to the ConstraintLayout and again to every child before
 * constrainAs. Any modifier a caller passes therefore takes effect at both levels, not only on the
 * outer layout.
 */
@Composable
fun GiftArticleDialogContentTemplateView(
    description: String,
    bottomInfo: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onClickInfo: () -> Unit,
    dialogTitleContent: @Composable () -> Unit,
    content: @Composable () -> Unit = {},
) {
    AppTheme {
        ConstraintLayout(modifier = modifier) {
            // createRefs is destructured into six references, one for each child laid out below.
            // Each reference must be bound by exactly one constrainAs call.
            val (closeSymbolConstrainsRef,
                headerTextConstraintsRef,
                bodyTextConstraintsRef,
                buttonConstraintRef,
                dividerConstraintRef,
                bottomInfoConstraintRef) = createRefs()

            GiftArticleDialogCloseButton(
                onClose = onClose,
                modifier = modifier.constrainAs(closeSymbolConstrainsRef) {
                    // The close button is the top anchor of the vertical stack and is centered
                    // horizontally in the parent.
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
            )
            Box(
                modifier = modifier.constrainAs(headerTextConstraintsRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // From here on, each child links its top to the previous child's bottom, so
                    // reordering or removing a child means relinking the next one.
                    top.linkTo(closeSymbolConstrainsRef.bottom)
                },
                contentAlignment = Alignment.TopStart
            ) {
                dialogTitleContent()
            }
            // The padding comes before constrainAs, so the 10-unit top gap sits inside the
            // constrained element, below the header.
            GiftArticleDialogDescription(
                description = description,
                modifier = modifier
                    .padding(top = AppTheme.dimens.dimen10)
                    .constrainAs(bodyTextConstraintsRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(headerTextConstraintsRef.bottom)
                    }
            )
            Row(
                modifier = modifier
                    .padding(top = AppTheme.dimens.dimen16)
                    .constrainAs(buttonConstraintRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(bodyTextConstraintsRef.bottom)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The caller's content slot is rendered in a row aligned to the start and top. It
                // is empty when the content parameter is left at its default.
                content()
            }
            // The divider's top margin comes from its own dimension, giftArticleDividerMarginTop,
            // rather than the numbered spacing used by the other children.
            GiftArticleDialogDivider(
                modifier = modifier
                    .padding(top = AppTheme.dimens.giftArticleDividerMarginTop)
                    .constrainAs(dividerConstraintRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(buttonConstraintRef.bottom)
                    }
            )
            GiftArticleDialogBottomInfo(
                bottomInfo = bottomInfo,
                onClickInfo = onClickInfo,
                modifier = modifier
                    .padding(top = AppTheme.dimens.dimen8)
                    .constrainAs(bottomInfoConstraintRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(dividerConstraintRef.bottom)
                        // This is the only child whose bottom is also linked to the parent. It
                        // ties the end of the top-to-bottom stack to the layout's bottom edge.
                        bottom.linkTo(parent.bottom)
                    })
        }
    }
}
