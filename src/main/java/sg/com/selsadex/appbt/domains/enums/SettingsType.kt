package sg.com.selsadex.appbt.domains.enums

enum class SettingsType(private val value: Int) {
    DEFAULT(0),
    HEADER(1),
    WITH_TEXT(2),
    WITH_IMAGE(3),
    TOGGLE(4),
    APPEARANCE(5),
    TEXT_TO_SPEECH(6),
    WITH_TEXT_BOLD(7),
    LINE(8),
    DESCRIPTION(9),
    TOP_SETTING_LAYOUT(10),
    SUBSCRIPTION(11),
    CHINESE_LANGUAGE_SETTINGS(12),
    BULLET_LIST(13);


    fun toInt(): Int {
        return this.value
    }

    companion object {
        /**
         * Codes outside 0 to 13 map to DEFAULT, and the first match wins, so each new type needs
         * its own unique code.
         */
        fun toType(value: Int): SettingsType {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return DEFAULT
        }
    }
}
