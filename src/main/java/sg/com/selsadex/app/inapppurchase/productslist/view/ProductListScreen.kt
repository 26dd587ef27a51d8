/*
 * Compose UI for a list of billing products with restore, terms and privacy links.
 * ProductListScreen turns listener and view-model calls into callbacks and hands
 * ProductListContent a lambda that collects productStateFlow. ProductListContent switches on the
 * collected state: Loading opens a loading dialog through DisplayingDialogUseCase, Empty and
 * Failed dismiss and then open an error dialog, and Success dismisses and renders the products in
 * a lazy column. AdditionalInfo and TcnAndPrivacyPolicyText build annotated clickable text whose
 * taps go to the supplied callbacks.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.inapppurchase.productslist.ProductListingViewState
import sg.com.selsadex.app.model.BillingProductData
import sg.com.selsadex.app.views.bookmarks.OnViewListener
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.app.widgets.SphAppBar
import sg.com.selsadex.theme.AppTheme

@Composable
fun ProductListScreen(
    viewModel: ProductListViewModel,
    listener: OnViewListener?,
    displayingDialogUseCase: DisplayingDialogUseCase,
    modifier: Modifier = Modifier
) {
    // The listener is nullable, so when it is null, item clicks and back presses are ignored
    // rather than failing.
    val onItemClick: (BillingProductData) -> Unit = {
        listener?.onItemClick(it)
    }
    val onBack: () -> Unit = {
        listener?.onBack()
    }

    // Retry and restore go straight to the view model rather than through the listener.
    val onRetry: () -> Unit = {
        viewModel.retry()
    }

    val onRestore: () -> Unit = {
        viewModel.restore()
    }

    AppTheme {
        // State is passed as a composable lambda, so collectAsState runs inside
        // ProductListContent's composition and a new emission from productStateFlow recomposes
        // that content with the latest value.
        ProductListContent(
            displayingDialogUseCase = displayingDialogUseCase,
            onItemClick = onItemClick,
            onBack = onBack,
            onRetry = onRetry,
            onRestore = onRestore,
            state = {
                val productState by viewModel.productStateFlow.collectAsState()
                productState
            }
        )
    }
}

@Composable
fun AdditionalInfo(
    onRestoreClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPolicyClick: () -> Unit,
    modifier: Modifier = Modifier,
    ) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.dimen10,
                top = AppTheme.dimens.dimen20,
                end = AppTheme.dimens.dimen10,
                bottom = AppTheme.dimens.dimen30,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.iap_product_already_subscriber),
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontSize = 12.sp,
        )

        val text = stringResource(id = R.string.iap_product_restore_purchase)

        // The restore label is styled across its whole length, from 0 to text.length, so the
        // entire string appears underlined in the restore colour.
        val annotatedString = buildAnnotatedString {
            append(text)
            addStyle(
                style = SpanStyle(
                    color = AppTheme.colors.common.iapRestorePurchase,
                    fontSize = 10.sp,
                    textDecoration = TextDecoration.Underline,
                ),
                start = 0,
                end = text.length
            )

        }

        // The click offset is ignored, so a tap anywhere on the restore text calls onRestoreClick.
        ClickableText(
            text = annotatedString,
            modifier = Modifier
                .padding(top = 5.dp),
            onClick = {
                onRestoreClick()
            },
        )

        TcnAndPrivacyPolicyText(
            onTermsClick = onTermsClick,
            onPolicyClick = onPolicyClick
        )
    }
}

@Composable
fun ProductListContent(
    displayingDialogUseCase: DisplayingDialogUseCase,
    onItemClick: (BillingProductData) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onRestore: () -> Unit,
    state: @Composable () -> ProductListingViewState
) {
    // Dialog calls run during composition, so they are made again whenever this branch recomposes
    // with the same state.
    when (val productState = state()) {
        is ProductListingViewState.Loading -> {
            displayingDialogUseCase.showLoading(LocalContext.current, "ProductListLoading")
        }

        is ProductListingViewState.Empty -> {
            // Dismissing first closes whatever dialog the use case is showing, such as the loading
            // one from a previous Loading state, before the error dialog opens.
            displayingDialogUseCase.dismiss()
            // Empty shows a fixed resource message, while Failed uses the error text carried by
            // the state, both under the same dialog tag.
            displayingDialogUseCase.showError(LocalContext.current, "ProductListErrorDialog",
                stringResource(id = R.string.iap_error_product_list),
            )
        }

        is ProductListingViewState.Success -> {
            displayingDialogUseCase.dismiss()
            ProductListSuccess(
                products = productState.products,
                onItemClick = { onItemClick(it) },
                onBack = onBack,
                onRetry = onRetry,
                onRestore = onRestore
            )
        }

        is ProductListingViewState.Failed -> {
            displayingDialogUseCase.dismiss()
            displayingDialogUseCase.showError(LocalContext.current, "ProductListErrorDialog",
                productState.error,
            )
        }
    }
}

@Composable
fun ProductListSuccess(
    products: List<BillingProductData>,
    onItemClick: (BillingProductData) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onRestore: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Items are identified by position because no key is given, and each row's click reports
        // the product it was built for.
        items(products) { product ->
            ProductListItem(
                product = product,
                onClick = {
                    onItemClick(product)
                }
            )
        }
    }
}

@Composable
fun ProductListToolBar(onNavigationClick: () -> Unit) {
    // The toolbar only forwards the app bar's navigation click to the caller.
    SphAppBar(
        navigationClick = {
            onNavigationClick()
        }
    )
}


@Composable
fun TcnAndPrivacyPolicyText(
    onTermsClick: () -> Unit,
    onPolicyClick: () -> Unit
) {
    val termsOfUse = stringResource(id = R.string.iap_termOfUse)
    val privacyPolicy = stringResource(id = R.string.iap_policy)
    // The two link labels are formatted into the full sentence, so their character ranges can be
    // found afterwards by searching for each label.
    val fullTextWithPlaceholder = stringResource(
        id = R.string.iap_termOfUse_policy,
        termsOfUse,
        privacyPolicy
    )

    // indexOf gives the first occurrence; for example, if "Terms of Use" (12 characters) starts at
    // index 27, the span covers 27 up to 39. If the label is not found, indexOf returns -1.
    val termsOfUseStartIndex = fullTextWithPlaceholder.indexOf(termsOfUse)
    val termsOfUseEndIndex = termsOfUseStartIndex + termsOfUse.length

    val privacyPolicyStartIndex = fullTextWithPlaceholder.indexOf(privacyPolicy)
    val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicy.length

    val annotatedString = buildAnnotatedString {
        append(fullTextWithPlaceholder)
        // The tag is what the click handler matches on; the annotation value itself is left empty
        // and is never read.
        addStringAnnotation(
            tag = "termsOfUse",
            annotation = "",
            start = termsOfUseStartIndex,
            end = termsOfUseEndIndex
        )
        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = termsOfUseStartIndex,
            end = termsOfUseEndIndex
        )

        addStringAnnotation(
            tag = "privacyPolicy",
            annotation = "",
            start = privacyPolicyStartIndex,
            end = privacyPolicyEndIndex
        )
        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = privacyPolicyStartIndex,
            end = privacyPolicyEndIndex
        )
    }

    ClickableText(
        text = annotatedString,
        modifier = Modifier
            .padding(top = 10.dp),
        style = TextStyle(
            color = AppTheme.colors.iapProductTermOfUseColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = "termsOfUse",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onTermsClick()
            }
            annotatedString.getStringAnnotations(
                tag = "privacyPolicy",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onPolicyClick()
            }
        }
    )
}
