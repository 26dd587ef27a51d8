// Stand-in for the Prebid Mobile SDK's targeting (org.prebid.mobile.TargetingParams): the user keywords that the app adds.
package org.prebid.mobile;

import java.util.LinkedHashSet;
import java.util.Set;

public class TargetingParams {
    private static final Set<String> USER_KEYWORDS = new LinkedHashSet<>();

    public static synchronized void addUserKeyword(String keyword) { USER_KEYWORDS.add(keyword); }

    public static synchronized Set<String> getUserKeywords() { return new LinkedHashSet<>(USER_KEYWORDS); }
}
