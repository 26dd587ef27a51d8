/*
 * Launches the cropping screen with a configuration built from a base config and optional per-call
 * overrides. launchCropperActivity first stores the given context info, then merges the configs.
 * It then packs the ids, an optional input file path and every config field into Intent extras,
 * keyed by the companion constants. Nothing starts unless the given Context is an Activity.
 */
package com.valtalia.enews.ncropper

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.valtalia.enews.cropper.CropActivity
import com.valtalia.enews.features.CropFeatureConfig
import com.valtalia.enews.features.ICropFeature
import com.valtalia.enews.features.SdkContextInfo
import com.valtalia.enews.features.internal.InternalSdkApiAnnotation

@InternalSdkApiAnnotation
class CropFeatureImpl (
    override var sdkContextInfo: SdkContextInfo? = null,
    override var featureBaseConfig: CropFeatureConfig = CropFeatureConfig()
) : ICropFeature {

    /**
     * With an override present, all ten listed fields come from the override, even those equal to
     * their defaults. Only fields left out of this copy call keep the base value.
     */
    private fun mergeConfig(baseConfig: CropFeatureConfig, overrideConfig: CropFeatureConfig?): CropFeatureConfig {
        return if (overrideConfig == null) {
            baseConfig
        } else {
            baseConfig.copy(
                allowShare = overrideConfig.allowShare,
                allowRotate = overrideConfig.allowRotate,
                enforcePortrait = overrideConfig.enforcePortrait,
                initialSelectionMarginPct = overrideConfig.initialSelectionMarginPct,
                maxZoom = overrideConfig.maxZoom,
                selectionStrokeColor = overrideConfig.selectionStrokeColor,
                selectionStrokeWidth = overrideConfig.selectionStrokeWidth,
                selectionOuterColor = overrideConfig.selectionOuterColor,
                drawSelectionGridLines = overrideConfig.drawSelectionGridLines,
                drawCornerResizingArrows = overrideConfig.drawCornerResizingArrows
            )
        }
    }

    override fun launchCropperActivity(
        context: Context,
        sdkContextInfo: SdkContextInfo,
        overrideConfig: CropFeatureConfig?
    ) {
        // The info is stored before the Activity check, so it is updated even when nothing is
        // launched.
        this.sdkContextInfo = sdkContextInfo

        // Merge base config with overrides
        val effectiveConfig = mergeConfig(this.featureBaseConfig, overrideConfig)

        val ctx = context
        val intent = Intent()
        // A non-Activity context, such as an application context, makes this call do nothing and
        // report nothing.
        if (ctx is Activity) {
            intent.setClass(ctx, NewCropperActivity::class.java)

            // Pass context info when present
            sdkContextInfo.issueId?.let { intent.putExtra(CropActivity.ISSUE_ID_KEY, it) }
            // Each id is added only when it is non-null, so the receiving screen must handle
            // either one being absent.
            sdkContextInfo.contentId?.let { intent.putExtra(CropActivity.PARENT_CONTENT_ID_KEY, it) }

            // Allow launcher to pass input file path via extraInfo
            sdkContextInfo.extraInfo?.get("input_file_path")?.let { filePath ->
                intent.putExtra("input_file_path", filePath)
            }

            // Forward crop config to the NewCropperActivity via extras
            intent.putExtra(EXTRA_ALLOW_SHARE, effectiveConfig.allowShare)
            // Every extra is written on every launch, so the receiver always sees the merged value
            // and never its own default.
            intent.putExtra(EXTRA_ALLOW_ROTATE, effectiveConfig.allowRotate)
            intent.putExtra(EXTRA_ENFORCE_PORTRAIT, effectiveConfig.enforcePortrait)
            intent.putExtra(EXTRA_INITIAL_MARGIN_PCT, effectiveConfig.initialSelectionMarginPct)
            intent.putExtra(EXTRA_MAX_ZOOM, effectiveConfig.maxZoom)
            intent.putExtra(EXTRA_SELECTION_STROKE_COLOR, effectiveConfig.selectionStrokeColor)
            intent.putExtra(EXTRA_SELECTION_OUTER_COLOR, effectiveConfig.selectionOuterColor)
            intent.putExtra(EXTRA_SELECTION_STROKE_WIDTH, effectiveConfig.selectionStrokeWidth)
            intent.putExtra(EXTRA_DRAW_GRID_LINES, effectiveConfig.drawSelectionGridLines)
            intent.putExtra(EXTRA_DRAW_CORNER_ARROWS, effectiveConfig.drawCornerResizingArrows)

            ctx.startActivity(intent)
        }
    }


    /**
     * These keys are the contract with the screen that reads the extras, and both sides must use
     * identical strings.
     */
    companion object {
        const val EXTRA_ALLOW_SHARE = "crop_extra_allow_share"
        const val EXTRA_ALLOW_ROTATE = "crop_extra_allow_rotate"
        const val EXTRA_ENFORCE_PORTRAIT = "crop_extra_enforce_portrait"
        const val EXTRA_INITIAL_MARGIN_PCT = "crop_extra_initial_margin_pct"
        const val EXTRA_MAX_ZOOM = "crop_extra_max_zoom"
        const val EXTRA_SELECTION_STROKE_COLOR = "crop_extra_selection_stroke_color"
        const val EXTRA_SELECTION_STROKE_WIDTH = "crop_extra_selection_stroke_width"
        const val EXTRA_SELECTION_OUTER_COLOR = "crop_extra_selection_outer_color"
        const val EXTRA_DRAW_GRID_LINES = "crop_extra_draw_selection_grid_lines"
        const val EXTRA_DRAW_CORNER_ARROWS = "crop_extra_draw_corner_resizing_arrows"
    }
}
