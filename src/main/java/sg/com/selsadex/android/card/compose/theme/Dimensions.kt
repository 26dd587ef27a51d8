package sg.com.selsadex.android.card.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The cards' dimensions: phones take defaultDimensions, tablets the SW600 set of their orientation.
 */
class Dimensions(
    val padding_tiny: Dp = 4.dp,
    val padding_small: Dp = 6.dp,
    val padding_normal: Dp = 8.dp,
    val padding_medium: Dp = 16.dp,
    val padding_large: Dp = 24.dp,
    val padding_xlarge: Dp = 32.dp,
    val text_title_size: TextUnit = 18.sp,
    val text_category_size: TextUnit = 12.sp,
    val text_date_size: TextUnit = 12.sp,
    val text_bh_plain_image_title_size: TextUnit = 16.sp,
    val bh_text_category_size: TextUnit = 12.sp,
    val gambit_premium_text: TextUnit = 10.sp,
    val gambit_item_icon_width: Dp = 24.dp,
    val gambit_item_icon_height: Dp = 24.dp,
    val gambit_item_divider_thickness: Dp = 1.dp,
    val gambit_item_border_thickness: Dp = 1.dp,
    val gambit_full_card_category_height: Dp = 24.dp,
    val gambit_wrapped_item_min_height: Dp = 96.dp,
    val gambit_wrapped_item_border_radius: Dp = 4.dp,
    val gambit_stacked_item_min_height: Dp = 72.dp,
    val gambit_plain_image_width: Dp = 120.dp,
    val gambit_bh_plain_image_width: Dp = 120.dp,
    val gambit_bh_dot: Dp = 6.dp,
    val featured_headline_image_end_padding: Dp = 16.dp,
    val bt_card_image_ratio: Float = 16f / 9f,
    val bt_full_card_image_tablet_percentage: Float = 0.5f,
    val bh_plain_image_card_title_weight: Float = 1f,
    val bh_plain_image_card_title_max_line: Int = 3,
)

val defaultDimensions = Dimensions()

val SW600PortraitDimensions = Dimensions(
    padding_medium = 24.dp,
    text_title_size = 20.sp,
    gambit_plain_image_width = 160.dp,
    gambit_bh_plain_image_width = 160.dp,
)

val SW600LandscapeDimensions = Dimensions(
    padding_medium = 32.dp,
    text_title_size = 22.sp,
    gambit_plain_image_width = 200.dp,
    gambit_bh_plain_image_width = 200.dp,
    bt_full_card_image_tablet_percentage = 0.4f,
)
