/*
 * Renders the in-app purchase product list screen: a themed scaffold with a back-only toolbar over
 * content that switches on the product state emitted by the view model. Loading, empty and failure
 * states are shown as dialogs through the dialog use case. The success state shows a lazy list
 * with a header, one row per product and a footer with restore-purchase, terms-of-use and
 * privacy-policy links. Every user action is forwarded as a callback to the view model or
 * listener, and subscribe passes the tapped product's position in the product list.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.inapppurchase.productslist.ProductDetailState
import sg.com.selsadex.appbt.inapppurchase.productslist.view.viewholders.itemviews.InAppPurchaseProductItem
import sg.com.selsadex.app.inapppurchase.productslist.view.ProductHeaderContent as HeaderView
import sg.com.selsadex.appbt.model.ProductDetail
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.bookmarks.OnViewListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.app.widgets.SphAppBar

/**
 * Entry composable that wires the view model and listener into the stateless content below;
 * because the listener is nullable, a back press does nothing when no listener is supplied.
 */
@Composable
fun ProductListScreen(
    viewModel: ProductListViewModel,
    listener: OnViewListener?,
    displayingDialogUseCase: DisplayingDialogUseCase,
    modifier: Modifier = Modifier
) {
    AppTheme {
        Surface(
            modifier = modifier.fillMaxSize(),
        ) {
            Scaffold(
                topBar = {
                    ProductListToolBar(
                        onBackClick = {
                            listener?.backPressed()
                        }
                    )
                }
            ) { contentPadding ->
                Box(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxSize()
                        .background(color = AppTheme.colors.iapProductBackground)
                ) {
                    // State is passed as a composable lambda, so collectAsState runs inside
                    // ProductListContent's composition and that function recomposes whenever the
                    // view model's flow emits a new state.
                    ProductListContent(
                        productListState = {
                            viewModel.getProductStateFlow().collectAsState().value
                        },
                        displayingDialogUseCase = displayingDialogUseCase,
                        onSubscribe = {
                            viewModel.onSubscribe(it)
                        },
                        onRestorePurchase = {
                            viewModel.onRestorePurchase()
                        },
                        onClickTcn = {
                            viewModel.launchTcn()
                        },
                        onClickPrivacyPolicy = {
                            viewModel.launchPrivacyPolicy()
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun ProductListContent(
    productListState: @Composable () -> ProductDetailState,
    displayingDialogUseCase: DisplayingDialogUseCase,
    onSubscribe: (index: Int) -> Unit,
    onRestorePurchase: () -> Unit,
    onClickTcn: () -> Unit,
    onClickPrivacyPolicy: () -> Unit
) {
    // Each state drives the dialog use case differently: only Success draws UI here, while the
    // other handled states show or dismiss dialogs, and any other state falls through to the empty
    // else branch.
    when (val state = productListState()) {
        is ProductDetailState.Loading -> {
            // The alias lets the use case identify the loading dialog; each later handled state
            // calls dismiss first so this loading dialog is removed before anything else appears.
            displayingDialogUseCase.showLoading(
                context = LocalContext.current,
                fragmentAlias = "ProductListLoading",
            )
        }

        is ProductDetailState.Empty -> {
            // Dismiss runs before showError so the loading dialog is cleared first; Empty uses a
            // fixed string resource as the message, unlike Failed, which uses the error carried in
            // the state.
            displayingDialogUseCase.dismiss()
            displayingDialogUseCase.showError(
                context = LocalContext.current,
                fragmentAlias = "ProductListErrorDialog",
                message = stringResource(R.string.iap_error_product_list)
            )
        }

        is ProductDetailState.Success -> {
            // Clears any loading or error dialog before drawing the product list.
            displayingDialogUseCase.dismiss()
            ProductListSuccess(
                products = state.products,
                onSubscribe = {
                    onSubscribe(it)
                },
                onRestorePurchase = onRestorePurchase,
                onClickTcn = onClickTcn,
                onClickPrivacyPolicy = onClickPrivacyPolicy
            )
        }

        is ProductDetailState.Failed -> {
            // Same dialog alias as the Empty case, but the message comes from the state's error.
            displayingDialogUseCase.dismiss()
            displayingDialogUseCase.showError(
                context = LocalContext.current,
                fragmentAlias = "ProductListErrorDialog",
                message = state.error
            )
        }

        else -> { /*Nothing to display*/
        }
    }
}

/**
 * Lays out the successful list; callers get product positions, not lazy-list positions.
 */
@Composable
fun ProductListSuccess(
    products: List<ProductDetail>,
    onSubscribe: (index: Int) -> Unit,
    onRestorePurchase: () -> Unit,
    onClickTcn: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // The header occupies the first lazy slot, yet the index given to onSubscribe below comes
        // from items(products.size), so it indexes products directly; tapping the third product
        // calls onSubscribe(2), not 3.
        item {
            HeaderView()
        }
        // One row per product, with the row's index captured in its subscribe callback.
        items(products.size) { index ->
            InAppPurchaseProductItem(
                index = index,
                product = products[index],
                onSubscribeClick = {
                    onSubscribe(index)
                }
            )
        }
        // Footer is the final lazy item, so it appears only after scrolling past every product.
        item {
            AdditionalInfo(
                onRestorePurchase = onRestorePurchase,
                onClickTcn = onClickTcn,
                onClickPrivacyPolicy = onClickPrivacyPolicy
            )
        }
    }
}

/**
 * Footer with the subscriber prompt, the restore-purchase link and the terms and policy text,
 * centered horizontally.
 */
@Composable
private fun AdditionalInfo(
    onRestorePurchase: () -> Unit,
    onClickTcn: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.dimen10,
                end = AppTheme.dimens.dimen10,
                top = AppTheme.dimens.dimen20,
                bottom = AppTheme.dimens.dimen30
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color follows the system dark-theme setting rather than an AppTheme color.
        Text(
            text = stringResource(R.string.iap_product_already_subscriber),
            color = if (isSystemInDarkTheme()) {
                Color.White
            } else {
                Color.Black
            },
            fontSize = 12.sp
        )

        // The style spans 0 to the text's full length, so the entire restore label is underlined
        // and tinted.
        val annotatedString = buildAnnotatedString {
            val pressableText = stringResource(R.string.iap_product_restore_purchase)
            append(pressableText)
            addStyle(
                style = SpanStyle(
                    color = AppTheme.colors.common.iapRestorePurchase,
                    fontSize = 10.sp,
                    textDecoration = TextDecoration.Underline
                ),
                start = 0,
                end = pressableText.length
            )
        }

        // onClick ignores the tapped offset, so a tap anywhere on the label triggers restore
        // purchase.
        ClickableText(
            text = annotatedString,
            modifier = Modifier
                .padding(top = 5.dp),
            onClick = {
                onRestorePurchase.invoke()
            }
        )
        TcnAndPrivacyPolicyText(
            onClickTcn = onClickTcn,
            onClickPrivacyPolicy = onClickPrivacyPolicy
        )
    }
}

@Composable
private fun ProductListToolBar(
    onBackClick: () -> Unit
) {
    // Wraps the toolbar in the app's bar widget; the title is empty, so only the back icon is
    // shown.
    SphAppBar {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = { onBackClick.invoke() }) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_back_button_large),
                        contentDescription = null
                    )
                }
            },
            backgroundColor = AppTheme.colors.iapToolbarColor,
            contentColor = AppTheme.colors.iapToolbarColor
        )
    }
}

/**
 * Builds one sentence from a format resource with two placeholders and makes each inserted phrase
 * separately tappable.
 */
@Composable
fun TcnAndPrivacyPolicyText(
    onClickTcn: () -> Unit,
    onClickPrivacyPolicy: () -> Unit
) {
    val tcnAndPrivacyPolicyText = buildAnnotatedString {
        val tcn = stringResource(R.string.iap_termOfUse)
        val policy = stringResource(R.string.iap_policy)
        // The terms and policy strings are inserted into the format string, so their positions are
        // found afterwards by searching the formatted result.
        val fullText = stringResource(R.string.iap_termOfUse_policy, tcn, policy)
        // indexOf returns the first occurrence; for example, if the terms phrase has length 5 and
        // starts at offset 8, its span is 8 until 13.
        val startTcnIndex = fullText.indexOf(tcn)
        val endTcnIndex = startTcnIndex + tcn.length
        val startPrivacyIndex = fullText.indexOf(policy)
        val endPrivacyIndex = startPrivacyIndex + policy.length

        append(fullText)
        // The annotation value is empty; only the tag matters, because the click handler looks
        // annotations up by tag.
        addStringAnnotation(
            tag = "termsOfUse",
            annotation = "",
            start = startTcnIndex,
            end = endTcnIndex
        )
        // Underline marks the tappable span visually; it has the same range as the annotation, so
        // what looks tappable matches what is tappable.
        addStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            ),
            start = startTcnIndex,
            end = endTcnIndex
        )
        addStringAnnotation(
            tag = "privacyPolicy",
            annotation = "",
            start = startPrivacyIndex,
            end = endPrivacyIndex
        )
        addStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            ),
            start = startPrivacyIndex,
            end = endPrivacyIndex
        )
    }
    // onClick receives the character offset of the tap; getStringAnnotations with that offset as
    // both start and end returns annotations covering that character.
    ClickableText(
        text = tcnAndPrivacyPolicyText,
        modifier = Modifier
            .padding(top = 10.dp),
        style = TextStyle(
            color = AppTheme.colors.iapProductTermOfUseColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        ),
        onClick = {
            tcnAndPrivacyPolicyText
                .getStringAnnotations("termsOfUse", it, it)
                .firstOrNull()?.let {
                    // Runs only when the tapped character lies inside the terms-of-use span.
                    onClickTcn.invoke()
                }
            tcnAndPrivacyPolicyText
                .getStringAnnotations("privacyPolicy", it, it)
                .firstOrNull()?.let {
                    // Checked separately from the terms lookup, so a tap outside both spans
                    // triggers neither callback.
                    onClickPrivacyPolicy.invoke()
                }
        }
    )
}
