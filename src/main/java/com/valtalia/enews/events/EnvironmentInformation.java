/*
 * An immutable record of the platform, orientation and timestamp at the time of an event. All
 * three are kept as plain strings, with no parsing.
 */
package com.valtalia.enews.events;

import androidx.annotation.NonNull;

/**
 * Environment information used to describe the environment of the event when it occurred.
 */
public class EnvironmentInformation {

    public final String mPlatform;
    public final String mOrientation;
    public final String mTimeStamp;

    public EnvironmentInformation(String mPlatform, String mOrientation, String mTimeStamp) {
        this.mPlatform = mPlatform;
        this.mOrientation = mOrientation;
        this.mTimeStamp = mTimeStamp;
    }

    @NonNull
    @Override
    public String toString() {
        // No separator is placed between the fields, so the values "a", "p" and "t" produce
        // "EnvironmentInformation{mPlatform=amOrientation=pmTimeStamp=t}".
        return "EnvironmentInformation{" +
                "mPlatform=" + mPlatform +
                "mOrientation=" + mOrientation +
                "mTimeStamp=" + mTimeStamp +
                '}';
    }
}
