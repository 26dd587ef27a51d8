package com.valtalia.enews.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import com.valtalia.enews.events.EnvironmentInformation

import kotlin.jvm.JvmStatic

object SystemInformationUtil {

    /**
     * This method will return a built event with the OS version, the orientation and the
     * current time stamp of the environment.
     */
    @JvmStatic fun getEnvironmentInformation(context: Context) : EnvironmentInformation {
        val aTimeStamp = TimeUtil.currentTimeStamp
        val anOSVersion = "Android ${Build.VERSION.RELEASE}"

        val aResource = context.resources

        // Falls back to portrait when resources or configuration are null.
        val aResourceOrientation =
            if (aResource != null && aResource.configuration != null)
                aResource.configuration.orientation else Configuration.ORIENTATION_PORTRAIT
        // Any orientation other than landscape, including undefined, is reported as PORTRAIT.
        val anAppOrientation = if (aResourceOrientation == Configuration.ORIENTATION_LANDSCAPE)
            "LANDSCAPE" else "PORTRAIT"

        return EnvironmentInformation(anOSVersion,anAppOrientation,aTimeStamp)
    }
}
