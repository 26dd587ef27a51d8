/*
 * Matches at position start either one character drawn from a set or an exact character sequence,
 * returning the number of characters consumed, or 0 for no match.
 */
package app.text.filters;

import app.util.MiscUtils;

import java.util.Arrays;

public final class CharSetMatcher extends MiscUtils {
    // Mode 0 matches any single char of the set, mode 1 matches the whole sequence.
    public final int mode;
    public final char[] chars;

    /**
     * The string keeps its order because mode 1 compares it character by character.
     */
    public CharSetMatcher(String chars) {
        mode = 1;
        this.chars = chars.toCharArray();
    }

    /**
     * The array is copied before sorting so the caller's array is not reordered; the sort is what
     * lets isMatch use binarySearch.
     */
    public CharSetMatcher(char[] chars) {
        mode = 0;
        this.chars = chars.clone();
        Arrays.sort(this.chars);
    }

    @Override
    public final int isMatch(char[] input, int start, int mmend, int end) {
        int result;
        switch (mode) {
            case 0:
                result = Arrays.binarySearch(chars, input[start]) >= 0 ? 1 : 0;
                break;
            default:
                result = 0;
                // The sequence must fit before end: with chars ab, start 4 and end 5, 2 + 4
                // exceeds 5 and the result stays 0.
                if (chars.length + start <= end) {
                    result = chars.length;
                    for (int i = 0; i < chars.length; ++i) {
                        if (chars[i] != input[start + i]) {
                            result = 0;
                            break;
                        }
                    }
                }
                break;
        }

        return result;
    }

    @Override
    public String toString() {
        String result;
        switch (mode) {
            // Only the sequence form shows its characters.
            case 1:
                result = super.toString() + " " + Arrays.toString(chars);
                break;
            default:
                result = super.toString();
        }

        return result;
    }

}
