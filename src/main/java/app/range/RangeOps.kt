package app.range

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange
import kotlin.ranges.OpenEndRange

/**
 * Closed on both ends: the range includes both this value and that.
 */
public operator fun <T : Comparable<T>> T.rangeTo(that: T): ClosedRange<T> = kotlin.ranges.b_2(this, that)

/**
 * Creates a range from this value to the specified [that] value that is open at the end.
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T : Comparable<T>> T.rangeUntil(that: T): OpenEndRange<T> = kotlin.ranges.a_2(this, that)

/**
 * Comparisons follow floating-point rules, so the checks for NaN bounds are left to the range
 * type.
 */
@SinceKotlin("1.1")
public operator fun Double.rangeTo(that: Double): ClosedFloatingPointRange<Double> = ClosedDoubleRange(this, that)

/**
 * Creates a range from this value to the specified [that] value that is open at the end.
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public fun Double.rangeUntil(that: Double): OpenEndRange<Double> = OpenEndDoubleRange(this, that)

@SinceKotlin("1.1")
public operator fun Float.rangeTo(that: Float): ClosedFloatingPointRange<Float> = ClosedFloatRange(this, that)

/**
 * Creates a range from this value to the specified [that] value that is open at the end.
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public fun Float.rangeUntil(that: Float): OpenEndRange<Float> = OpenEndFloatRange(this, that)

/**
 * Throws IllegalArgumentException when isPositive is false, and the message shows the step that
 * was given.
 */
public fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    require(isPositive) { "Step must be positive, was: $step." }
}
