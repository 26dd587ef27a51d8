/*
 * Declares the image-cropping feature contract on top of the general SDK feature interface. It has
 * a mutable base configuration, a launch method that can take a per-call override, and a default
 * startFeatureFlow. That default first records the context info and then launches with no
 * override. The companion object holds the string key for the input file path and the parts of the
 * temporary output file name.
 */
package com.valtalia.enews.features

import android.content.Context

import com.valtalia.enews.features.internal.ISDKFeature

/**
 * Defines the public contract for the SDK's image cropping feature.
 *
 * The behaviour of the cropper is determined by the [CropFeatureConfig].
 */
@ExperimentalFeatureAnnotation
interface ICropFeature : ISDKFeature {

    /**
     * The base configuration for the crop feature, used for all launches of the
     * cropper activity unless overridden.
     *
     * @see CropFeatureConfig
     */
    var featureBaseConfig: CropFeatureConfig

    /**
     * Starts the cropper feature by launching its user interface.
     *
     * @param context The context used to launch the activity.
     * @param sdkContextInfo Contextual information about the issue or content where the crop is being performed.
     * @param overrideConfig Optional configuration that overrides [featureBaseConfig] for this launch.
     * @see ISDKFeature.startFeatureFlow
     */
    fun launchCropperActivity(context: Context, sdkContextInfo: SdkContextInfo, overrideConfig: CropFeatureConfig? = null)

    /**
     * Initiates the cropper feature flow.
     * It stores the given [sdkContextInfo] and delegates to [launchCropperActivity].
     *
     * @param context The context to start the crop flow from.
     * @param sdkContextInfo Contextual information about the issue and content.
     */
    override fun startFeatureFlow(context: Context, sdkContextInfo: SdkContextInfo) {
        // The assignment comes before the launch, so the inherited sdkContextInfo property already
        // holds this value when launchCropperActivity runs.
        this.sdkContextInfo = sdkContextInfo
        // Passing null for overrideConfig means this entry point never supplies a per-launch
        // configuration; only direct callers of launchCropperActivity can.
        launchCropperActivity(context, sdkContextInfo, null)
    }

    /**
     * The temporary file name is the base name joined with the extension, for example
     * "temp_cropped_image" + ".png" gives "temp_cropped_image.png".
     */
    companion object {
        /** The key used to pass the file path of the image to be cropped. */
        const val INPUT_FILE_PATH_KEY = "input_file_path"

        /**
         * The base name for the temporary file that stores the cropped image.
         * The file extension is specified by [DEFAULT_CROPPED_IMAGE_EXTENSION].
         */
        const val TEMP_CROPPED_IMAGE_FILE_NAME = "temp_cropped_image"

        /** The default file extension for the temporary cropped image file. */
        const val DEFAULT_CROPPED_IMAGE_EXTENSION = ".png"
    }
}
