package com.valtalia.enews.features

import android.graphics.Color

/**
 * Holds the base configuration for the [ICropFeature] module.
 *
 * A default instance can be set on the [ICropFeature.featureBaseConfig] for the feature,
 * and this base configuration can be overridden for a specific launch call by passing a
 * [CropFeatureConfig] object to [ICropFeature.launchCropperActivity].
 *
 * @property allowShare Whether a "Share" button is shown.
 * @property allowRotate Whether the user can manually rotate the image.
 * @property enforcePortrait Whether the cropped output keeps a portrait aspect ratio.
 * @property initialSelectionMarginPct Initial margin of the crop area, as a fraction of the bitmap's dimensions.
 * @property maxZoom Defines the maximum zoom level allowed for the crop area.
 * @property selectionStrokeColor The color of the crop selection area's border.
 * @property selectionStrokeWidth The width of the crop selection area's border, in pixels.
 * @property selectionOuterColor The color of the overlay that covers areas outside the crop selection.
 * @property drawSelectionGridLines Whether grid lines are drawn inside the crop selection area.
 * @property drawCornerResizingArrows Whether resizing arrows are drawn at the corners of the crop selection area.
 */
data class CropFeatureConfig(
    val allowShare: Boolean = true,
    val allowRotate: Boolean = false,
    val enforcePortrait: Boolean = true,
    val initialSelectionMarginPct: Float = (0.1F),
    val maxZoom: Float = 8F,
    val selectionStrokeColor: Int = Color.WHITE,
    val selectionStrokeWidth: Int = 10,
    val selectionOuterColor: Int = Color.parseColor("#66000000"),
    val drawSelectionGridLines: Boolean = true,
    val drawCornerResizingArrows: Boolean = false
)
