/*
 * Accepts an interstitial string only when it is non-empty and holds at least one digit, so "ad"
 * fails and "ad2" passes.
 */
package com.valtalia.enews

class InterstitialHelper {
    companion object {
        @JvmStatic
        fun isValidInterstitial(interstitialString: String): Boolean {
            return interstitialString.isNotEmpty() && isContainsNumber(interstitialString)
        }

        @JvmStatic
        fun isContainsNumber(interstitialString: String): Boolean {
            // Character.isDigit also counts non-ASCII Unicode digits.
            interstitialString.toCharArray().forEach {
                if (Character.isDigit(it)) return true
            }

            return false
        }
    }
}
