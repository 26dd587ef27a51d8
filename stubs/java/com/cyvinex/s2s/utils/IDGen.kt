// Stand-in for the site-measurement SDK's id generator (IDGen), whose SDK no registry here serves: a new random UUID
// on every call.
package com.cyvinex.s2s.utils

import java.util.UUID

class IDGen {

  companion object {
    /**
     * A new random id on every call, never one that [RegexUtils.uuIdZeroRegex] matches.
     */
    fun generateID(): String = UUID.randomUUID().toString()
  }

}
