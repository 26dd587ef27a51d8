/*
 * Declares three ways to merge two CRDTState values; Munger() returns the single MungerImpl
 * object.
 */
package com.welredor.queryengine.state

import kotlin.jvm.JvmStatic

sealed interface Munger {
  fun join(a: CRDTState, b: CRDTState): CRDTState
  fun append(a: CRDTState, b: CRDTState): CRDTState
  fun delta(a: CRDTState, b: CRDTState): CRDTState

  companion object {
    @JvmStatic
    operator fun invoke(): Munger = com.welredor.queryengine.state.MungerImpl
  }
}
