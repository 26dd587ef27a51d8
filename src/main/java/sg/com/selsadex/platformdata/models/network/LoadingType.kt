/*
 * Maps loading-type strings to LoadingType values, with DEFAULT as the fallback for anything
 * unrecognized.
 */
package sg.com.selsadex.platformdata.models.network

/**
 * Enum class representing different types of loading behavior.
 * 
 * @param value The string representation of the loading type
 */
public enum class LoadingType(public val value: String) {
    
    DEFAULT("default"),
    
    HOMEPAGE("homepage"),
    
    CUSTOM("custom"),
    
    SEARCH("search");
    
    companion object {
        /**
         * Safely converts a string value to LoadingType enum, ignoring case.
         * 
         * @param value String value to convert
         * @return LoadingType enum or DEFAULT if value is invalid
         */
        public fun fromString(value: String?): LoadingType {
            // Matching ignores case, so "Homepage" gives HOMEPAGE. A null or unknown input such as
            // "feed" matches no entry and yields DEFAULT.
            return entries.find { 
                it.value.equals(value, ignoreCase = true) 
            } ?: DEFAULT
        }
    }
}
