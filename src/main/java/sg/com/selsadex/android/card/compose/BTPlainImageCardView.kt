/*
 * Draws a card from CardData as one clickable column: a category label on top, the title beside a
 * thumbnail in the middle, and a row of premium, date, read-time and bookmark/share controls at
 * the bottom. BTPlainImageCardView wraps the three helpers in AppTheme with the isTablet flag, and
 * the helpers read their sizes from AppTheme.dimens inside that block. Every click goes out
 * through a passed-in lambda, and the card keeps no state of its own.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BTPlainImageCardTopColumn(
  category: String,
  categoryTextStyle: TextStyle,
  categoryArrowTint: Color,
  onCategoryClick: () -> Unit
) {
  // The two padding calls add up, so the label gets normal padding above and below plus a tiny
  // inset on its right edge.
  BTCategoryLabel(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = AppTheme.dimens.padding_normal)
      .padding(end = AppTheme.dimens.padding_tiny),
    category = category,
    textStyle = categoryTextStyle,
    arrowTint = categoryArrowTint,
    onCategoryClick = onCategoryClick
  )
}

@Composable
fun BTPlainImageCardMidColumn(
  title: String,
  imageUrl: String?,
  titleTextStyle: TextStyle,
) {
  ConstraintLayout(
    modifier = Modifier
      .fillMaxWidth()
  ) {

    val (text, image) = createRefs()
    // With fillToConstraints, the title takes the width between the parent's start and the image's
    // start, and it is cut to three lines with an ellipsis. Its end padding keeps a gap before the
    // image.
    Text(
      text = title,
      modifier = Modifier
        .constrainAs(text) {
          start.linkTo(parent.start)
          end.linkTo(image.start)
          top.linkTo(image.top)
          bottom.linkTo(image.bottom)
          // This later call sets a vertical bias of 0 between the image's top and bottom, so the
          // title lines up with the image's top edge rather than being centred as the plain links
          // above would place it.
          linkTo(top = image.top, bottom = image.bottom, bias = 0f)
          width = Dimension.fillToConstraints
        }
        .padding(end = AppTheme.dimens.padding_medium),
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
      maxLines = 3,
      style = titleTextStyle,
    )
    // The image has a fixed width from the theme and is pinned to the top-right corner, and its
    // height follows from the width-to-height ratio. For example, a 120dp width with ratio 1.5
    // gives an 80dp height. The model is null when the card has no usable URL.
    AsyncImage(
      model = imageUrl,
      contentDescription = null,
      modifier = Modifier
        .width(AppTheme.dimens.gambit_plain_image_width)
        .constrainAs(image) {
          top.linkTo(parent.top)
          end.linkTo(parent.end)
        }
        .aspectRatio(ratio = AppTheme.dimens.bt_card_image_ratio, matchHeightConstraintsFirst = true),
    )
  }
}

@Composable
fun BTPlainImageCardBottomColumn(
  data: CardData,
  premiumLabelTextStyle: TextStyle,
  dateLabelTextStyle: TextStyle,
  onBookmarkClick: () -> Unit,
  onShareClick: () -> Unit
) {
  Row(
    verticalAlignment = Alignment.CenterVertically
  ) {
    PremiumLabel(
      visible = data.isPremium,
      style = premiumLabelTextStyle,
    )

    // ReadTimeLayout below reuses the date style, so the date and read-time labels match.
    val date = getDate(data)
    DateLabel(
      date = date,
      isAllCaps = true,
      style = dateLabelTextStyle
    )

    ReadTimeLayout(
      data = data,
      isAllCaps = true,
      style = dateLabelTextStyle,
    )

    BookmarkAndShareLayout(
      data = data,
      onBookmarkClick = onBookmarkClick,
      onShareClick = onShareClick,
      tint = Color.Unspecified
    )
  }
}

@Composable
fun BTPlainImageCardView(
  data: CardData,
  isTablet: Boolean,
  categoryTextStyle: TextStyle,
  categoryArrowTint: Color,
  titleTextStyle: TextStyle,
  premiumLabelTextStyle: TextStyle,
  dateLabelTextStyle: TextStyle,
  onRootClicked: () -> Unit,
  onCategoryClick: () -> Unit,
  onBookmarkClick: () -> Unit,
  onShareClick: () -> Unit
) {
  AppTheme(isTablet = isTablet) {
    // Clickable comes before the padding, so taps on the padded margin also reach onRootClicked.
    Column(
      modifier = Modifier
        .clickable { onRootClicked.invoke() }
        .padding(horizontal = AppTheme.dimens.padding_medium)
        .padding(top = AppTheme.dimens.padding_medium, bottom = AppTheme.dimens.padding_normal),
      verticalArrangement = Arrangement.Top,
    ) {

      BTPlainImageCardTopColumn(
        category = data.category,
        categoryTextStyle = categoryTextStyle,
        categoryArrowTint = categoryArrowTint,
        onCategoryClick = onCategoryClick
      )

      // An empty URL is treated as no image.
      val firstImageUrl = data.imageUrls.firstOrNull()?.url?.takeIf { it.isNotEmpty() }
      BTPlainImageCardMidColumn(
        title = data.title,
        imageUrl = firstImageUrl,
        titleTextStyle = titleTextStyle
      )

      BTPlainImageCardBottomColumn(
        data = data,
        premiumLabelTextStyle = premiumLabelTextStyle,
        dateLabelTextStyle = dateLabelTextStyle,
        onBookmarkClick = onBookmarkClick,
        onShareClick = onShareClick
      )
    }
  }
}
