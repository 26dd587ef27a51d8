/*
 * Matches one character: isMatch returns 1 when input[start] equals expected and 0 otherwise,
 * never reading mmend or end.
 */
package app.text.filters;

import app.util.MiscUtils;

public final class CharMatcher extends MiscUtils {
    public final char expected;

    public CharMatcher(char expected) {
        this.expected = expected;
    }

    @Override
    public final int isMatch(char[] input, int start, int mmend, int end) {
        return expected == input[start] ? 1 : 0;
    }

}
