/*
 * Matches one character whose code is at most that of a space, returning 1 or 0; with mode 0 it
 * never matches, and any other mode performs the test.
 */
package app.text.filters;

import app.util.MiscUtils;

public final class WhitespaceMatcher extends MiscUtils {
   public final int mode;

   public WhitespaceMatcher(int mode) {
      this.mode = mode;
   }

   @Override
   public final int isMatch(char[] input, int start, int mmend, int end) {
      int result;
      switch (mode) {
         case 0:
            result = 0;
            break;
         default:
            result = input[start] <= ' ' ? 1 : 0;
      }

      return result;
   }
}
