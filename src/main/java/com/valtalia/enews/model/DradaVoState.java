package com.valtalia.enews.model;

/**
 * Download state of an issue, kept in its state.json under "download_state" and reported to the
 * administration screens by number.
 */
public enum DradaVoState {
    DOWNLOADING(0, "Downloading", "downloading"),
    SUSPENDED(1, "Suspended", "suspended"),
    FAILED(2, "Failed", "failed"),
    DOWNLOADED(3, "Downloaded", "downloaded");

    private final int number;
    private final String humanString;
    private final String serializedString;

    DradaVoState(int number, String humanString, String serializedString) {
        this.number = number;
        this.humanString = humanString;
        this.serializedString = serializedString;
    }

    public int getNumber() {
        return number;
    }

    public String getHumanString() {
        return humanString;
    }

    public String getSerializedString() {
        return serializedString;
    }

    /** The state written as {@link #getSerializedString()}; an unknown string gives FAILED. */
    public static DradaVoState fromSerialized(String serialized) {
        for (DradaVoState state : values()) {
            if (state.serializedString.equals(serialized)) {
                return state;
            }
        }
        return FAILED;
    }
}
