/*
 * Holds shared regular expressions used across the package.
 */
package com.cyvinex.s2s.utils

class RegexUtils {

  companion object {
    /**
     * Matches strings made only of zeros and hyphens, and also the empty string.
     */
    val uuIdZeroRegex = "^[0-]*$".toRegex()
  }

}
