/*
 * Two policy item kinds, media and advertisement, each tied to a one-letter code.
 */
package elbebex.android.advertising.model;

public enum AdvertismentPolicyItemEnum {
    MEDIA("m"),
    ADVERTISMENT("a");

    private final String code;

    private AdvertismentPolicyItemEnum(final String code) {
        this.code = code;
    }

    public boolean isMedia() {
        return this == MEDIA;
    }

    public boolean isAdvertisment() {
        return this == ADVERTISMENT;
    }

    /**
     * Maps "m" to MEDIA, "a" to ADVERTISMENT and any other code to null; a null code throws.
     */
    public static AdvertismentPolicyItemEnum getPolicyItemByCode(final String code) {
        return (code.equals(MEDIA.code)) ? MEDIA : code.equals(ADVERTISMENT.code) ? ADVERTISMENT : null;
    }

    public String getCode() {
        return code;
    }
}
