/*
 * Builds curried predicates and aggregates that a query evaluator applies to property values of
 * generic type P. Each factory takes its query arguments up front and returns a closure that later
 * receives the value or PropertyObject to test. Values are read through the PropertyType given to
 * the constructor, which converts them to string, number, boolean or time, resolves paths and
 * indexes arrays. Path-based predicates first resolve a path on the carrier, then pass the value
 * found to a comparison or to the private array helpers. The class keeps no mutable state, and a
 * missing value or failed conversion mostly yields false, with exceptions noted per method.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.interpreter.QJson.QJsonPrimitive
import io.ktor.util.encodeBase64
import io.ktor.util.sha1
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

// Functions whose name ends in an underscore work on a PropertyObject instead of a raw property value.
class Predicates<P>(prop: PropertyType<P>) {
    private val propertyType: PropertyType<P> = prop

    /**
     * Fixed path used by the time predicates that take no path, so they always read the property
     * named time on the value.
     */
    private val eventTimePath: List<String> = listOf("time")

    val notBooleanId: (Boolean) -> Boolean = { !it }

    fun <T> id(): (T) -> T = { it }

    /**
     * Default filter of the array aggregates and array loops, so every element is kept.
     */
    fun <T> always(): (T) -> Boolean = { true }

    /**
     * The tested value is converted to the literal's kind before comparing. A null or
     * unconvertible value never equals a string, number or boolean literal because the converter
     * yields null, and a QNull literal matches only a null value.
     */
    fun isEqual(n: QJsonPrimitive): (P?) -> Boolean = { o ->
        when (n) {
            is QJsonPrimitive.QString -> asString(o) == n.value
            is QJsonPrimitive.QDouble -> asNumber(o) == n.value
            is QJsonPrimitive.QLong -> asNumber(o) == n.value
            is QJsonPrimitive.QBoolean -> asBoolean(o) == n.value
            is QJsonPrimitive.QNull -> o == null
        }
    }

    /**
     * Plain negation, so unlike most predicates here a null or unconvertible value yields true for
     * any non-null literal.
     */
    fun isNotEqual(n: QJsonPrimitive): (P?) -> Boolean = { o -> !isEqual(n)(o) }

    /**
     * A null value takes the else branch and compares null with the non-null r, so it is false,
     * just like a value with no string form.
     */
    fun isEqualLitRef(r: String): (P?) -> Boolean {
        return { p -> if (p != null) (asString(p)?.let { it == r } ?: false) else p == r }
    }

    /**
     * A value with no string form counts as different, and a null value also gives true because
     * null != r.
     */
    fun isNotEqualLitRef(r: String): (P?) -> Boolean {
        return { p -> if (p != null) (asString(p)?.let { it != r } ?: true) else p != r }
    }

    /**
     * Missing or non-numeric values give false, and so does NaN, since every comparison with NaN
     * is false.
     */
    fun isGreater(n: Double): (P?) -> Boolean = { p -> asNumber(p)?.let { it > n } ?: false }

    fun isGreaterEqual(n: Double): (P?) -> Boolean = { p -> asNumber(p)?.let { it >= n } ?: false }

    fun isLess(n: Double): (P?) -> Boolean = { p -> asNumber(p)?.let { it < n } ?: false }

    fun isLessEqual(n: Double): (P?) -> Boolean = { p -> asNumber(p)?.let { it <= n } ?: false }

    /**
     * Case-insensitive containment, so an empty sub matches every value that has a string form.
     */
    fun isSubstring(sub: String): (P?) -> Boolean {
        return { p -> asString(p)?.contains(sub, true) ?: false }
    }

    private fun asBoolean(p: P?): Boolean? = p?.let { propertyType.asBoolean(it) }

    /**
     * Any Kotlin Number is widened directly, e.g. an Int 3 becomes 3.0 without consulting the
     * property type; other values go through propertyType.asNumber.
     */
    private fun asNumber(p: P?): Double? = p?.let { (it as? Number)?.toDouble() ?: propertyType.asNumber(it) }

    private fun asString(p: P?): String? = p?.let { propertyType.asString(it) }

    /**
     * The comparison is chosen once from the runtime type of t, so an unsupported literal throws
     * when the predicate is built, not when it runs. Numbers compare as Double, so a literal 2
     * matches an element 2.0.
     */
    fun <T> arrayContains(t: T): (P?) -> Boolean {
        val op: (P?) -> Boolean = when (t) {
            is String -> { p2: P? -> asString(p2) == t }
            is Number -> { p2: P? -> asNumber(p2) == t.toDouble() }
            is Boolean -> { p2: P? -> asBoolean(p2) == t }
            else -> throw IllegalArgumentException("invalid property type $t")
        }
        return { p1 ->
            if (p1 != null) {
                // For an empty array arrayExists calls op with null, and each op above yields
                // false for null, so an empty array never contains t.
                arrayExists(p1, op)
            } else {
                false
            }
        }
    }

    /**
     * True when any element's string form equals value; a null or non-array value gives false.
     */
    fun arrayContainsLitRef(value: String): (P?) -> Boolean {
        return { p ->
            if (p != null) {
                arrayExists(p) { item: P? -> asString(item) == value }
            } else {
                false
            }
        }
    }

    /**
     * Takes P? and resolves the path through resolveProperty, which also accepts a PropertyObject
     * passed in as P.
     */
    fun arrayContainsLitRef_(propertyPath: List<String>, literal: String): (P?) -> Boolean {
        return { p ->
            val propValue = resolveProperty(p, propertyPath)
            if (propValue != null) {
                arrayExists(propValue) { item: P? -> asString(item) == literal }
            } else {
                false
            }
        }
    }

    /**
     * The element comparison is built once from the literal; a QNull literal is rejected with an
     * exception at build time. The path is resolved on every call.
     */
    fun arrayContains_(propertyPath: List<String>, n: QJsonPrimitive): (P?) -> Boolean {
        val op: (P?) -> Boolean = when (n) {
            is QJsonPrimitive.QString -> { p: P? -> asString(p) == n.value }
            is QJsonPrimitive.QDouble -> { p: P? -> asNumber(p) == n.value }
            is QJsonPrimitive.QLong -> { p: P? -> asNumber(p) == n.value }
            is QJsonPrimitive.QBoolean -> { p: P? -> asBoolean(p) == n.value }
            is QJsonPrimitive.QNull -> throw IllegalArgumentException("invalid property type when comparing properties [$n]")
        }
        return { p ->
            val propValue = resolveProperty(p, propertyPath)
            if (propValue != null) {
                arrayExists(propValue, op)
            } else {
                false
            }
        }
    }

    /**
     * Generic negation, used by propertyNotEqual and propertyNotEqual_.
     */
    fun <T> not(f: (T) -> Boolean): (T) -> Boolean = { !f(it) }

    /**
     * Inclusive at both ends: 5 is between 3 and 5. If lower is greater than upper, nothing
     * matches.
     */
    private fun <T : Comparable<T>> isBetween(lower: T, upper: T): (T) -> Boolean = { it >= lower && it <= upper }

    /**
     * Both bounds are truncated with toLong, so 1.9 becomes 1, and a missing or non-time value
     * gives false.
     */
    fun timeBetween(a: Number, b: Number): (P?) -> Boolean = { p ->
        eventTime(p)?.let { isBetween(a.toLong(), b.toLong())(it) } ?: false
    }

    fun timeEqual(a: Number): (P?) -> Boolean = { p -> eventTime(p)?.let { it == a.toLong() } ?: false }

    fun timeEqual_(ps: List<String>, a: Number): (P?) -> Boolean = { p ->
        eventTime(ps, p)?.let { it == a.toLong() } ?: false
    }

    /**
     * The time predicates without an underscore return false whenever the time property is missing
     * or asTime cannot convert it.
     */
    fun timeGreater(a: Number): (P?) -> Boolean = { p -> eventTime(p)?.let { it > a.toLong() } ?: false }

    fun timeGreaterEqual(a: Number): (P?) -> Boolean = { p -> eventTime(p)?.let { it >= a.toLong() } ?: false }

    // A missing time is compared as if it were 0.
    fun timeGreaterEqual_(ps: List<String>, a: Number): (P?) -> Boolean = { p ->
        eventTime(ps, p)?.let { it >= a.toLong() } ?: (a.toLong() <= 0L)
    }

    // A missing time is compared as if it were 0.
    fun timeGreater_(ps: List<String>, a: Number): (P?) -> Boolean = { p ->
        eventTime(ps, p)?.let { it > a.toLong() } ?: (a.toLong() < 0L)
    }

    fun timeLess(a: Number): (P?) -> Boolean = { p -> eventTime(p)?.let { it < a.toLong() } ?: false }

    fun timeLessEqual(a: Number): (P?) -> Boolean = { p -> eventTime(p)?.let { it <= a.toLong() } ?: false }

    // A missing time is compared as if it were 0.
    fun timeLessEqual_(ps: List<String>, a: Number): (P?) -> Boolean = { p ->
        eventTime(ps, p)?.let { it <= a.toLong() } ?: (a.toLong() >= 0L)
    }

    // A missing time is compared as if it were 0.
    fun timeLess_(ps: List<String>, a: Number): (P?) -> Boolean = { p ->
        eventTime(ps, p)?.let { it < a.toLong() } ?: (a.toLong() > 0L)
    }

    /**
     * A missing time gives false, so this is not the negation of timeEqual.
     */
    fun timeNotEqual(a: Number): (P?) -> Boolean = { p -> eventTime(p)?.let { it != a.toLong() } ?: false }

    /**
     * Unlike the other underscore time comparisons, a missing time here gives false and is not
     * compared as 0.
     */
    fun timeNotEqual_(ps: List<String>, a: Number): (P?) -> Boolean = { p ->
        eventTime(ps, p)?.let { it != a.toLong() } ?: false
    }

    /**
     * Resolves the path, converts the value to Double and calls operation(value, literal). For
     * example, propertyGreater with a literal of 3 on a property of 5 calls operation(5.0, 3.0),
     * which gives true. A missing or non-numeric property gives false.
     */
    private fun evaluatePropertyNumberPredicate(
        number: Number,
        property: List<String>,
        operation: (Double, Double) -> Boolean,
    ): (P?) -> Boolean = { carrier ->
        asNumber(resolveProperty(carrier, property))?.let { operation(it, number.toDouble()) } ?: false
    }

    /**
     * Same flow, but the value is read with getProperty_ on the carrier; a null carrier gives
     * false.
     */
    private fun evaluatePropertyNumberPredicate_(
        number: Number,
        property: List<String>,
        operation: (Double, Double) -> Boolean,
    ): (PropertyObject<P>?) -> Boolean = { carrier ->
        asNumber(carrier?.getProperty_(property))?.let { operation(it, number.toDouble()) } ?: false
    }

    /**
     * The inner predicate is only called with a non-null value; a missing property short-circuits
     * to false.
     */
    private fun evaluatePropertyPredicate(path: List<String>, inner: (P?) -> Boolean): (P?) -> Boolean = { carrier ->
        val property = resolveProperty(carrier, path)
        if (property != null) {
            inner(property)
        } else {
            false
        }
    }

    fun propertyGreater(propertyPath: List<String>, n: Number): (P?) -> Boolean =
        evaluatePropertyNumberPredicate(n, propertyPath) { value, number -> value > number }

    fun propertyGreaterEqual(propertyPath: List<String>, n: Number): (P?) -> Boolean =
        evaluatePropertyNumberPredicate(n, propertyPath) { value, number -> value >= number }

    fun propertyLess(propertyPath: List<String>, n: Number): (P?) -> Boolean =
        evaluatePropertyNumberPredicate(n, propertyPath) { value, number -> value < number }

    fun propertyLessEqual(propertyPath: List<String>, n: Number): (P?) -> Boolean =
        evaluatePropertyNumberPredicate(n, propertyPath) { value, number -> value <= number }

    /**
     * The underscore variants receive the PropertyObject itself and read it with getProperty_
     * rather than resolveProperty.
     */
    fun propertyGreater_(propertyPath: List<String>, n: Number): (PropertyObject<P>?) -> Boolean =
        evaluatePropertyNumberPredicate_(n, propertyPath) { value, number -> value > number }

    fun propertyGreaterEqual_(propertyPath: List<String>, n: Number): (PropertyObject<P>?) -> Boolean =
        evaluatePropertyNumberPredicate_(n, propertyPath) { value, number -> value >= number }

    fun propertyLess_(propertyPath: List<String>, n: Number): (PropertyObject<P>?) -> Boolean =
        evaluatePropertyNumberPredicate_(n, propertyPath) { value, number -> value < number }

    fun propertyLessEqual_(propertyPath: List<String>, n: Number): (PropertyObject<P>?) -> Boolean =
        evaluatePropertyNumberPredicate_(n, propertyPath) { value, number -> value <= number }

    fun propertyEqualLitRef(propertyPath: List<String>, r: String): (P?) -> Boolean =
        evaluatePropertyPredicate(propertyPath) { p: P? -> asString(p)?.let { it == r } ?: false }

    /**
     * A null carrier or missing property makes asString yield null, which never equals r, so the
     * result is false.
     */
    fun propertyEqualLitRef_(propertyPath: List<String>, r: String): (PropertyObject<P>?) -> Boolean {
        return { value_ ->
            val propValue = value_?.getProperty_(propertyPath)
            asString(propValue) == r
        }
    }

    /**
     * A missing property gives false through evaluatePropertyPredicate, but a present value with
     * no string form gives true.
     */
    fun propertyNotEqualLitRef(propertyPath: List<String>, r: String): (P?) -> Boolean =
        evaluatePropertyPredicate(propertyPath) { p: P? -> asString(p) != r }

    /**
     * Unlike propertyNotEqualLitRef, a missing property or null carrier gives true here, since
     * null != r.
     */
    fun propertyNotEqualLitRef_(propertyPath: List<String>, r: String): (PropertyObject<P>?) -> Boolean {
        return { value_ ->
            val propValue = value_?.getProperty_(propertyPath)
            asString(propValue) != r
        }
    }

    /**
     * Case-insensitive; a missing property or a value with no string form gives false.
     */
    fun propertySubString(propertyPath: List<String>, sub: String): (P?) -> Boolean =
        evaluatePropertyPredicate(propertyPath) { p: P? -> asString(p)?.contains(sub, true) ?: false }

    fun propertySubString_(propertyPath: List<String>, sub: String): (PropertyObject<P>?) -> Boolean {
        return { value_ ->
            val propValue = value_?.getProperty_(propertyPath)
            asString(propValue)?.contains(sub, true) ?: false
        }
    }

    /**
     * A Kotlin null literal matches only a missing property; a QNull literal reaches isEqual,
     * which also matches only null.
     */
    fun propertyEqual(propertyPath: List<String>, n: QJsonPrimitive?): (P?) -> Boolean = { p ->
        val propValue = resolveProperty(p, propertyPath)
        if (n != null) isEqual(n)(propValue) else propValue == null
    }

    fun propertyEqual_(propertyPath: List<String>, n: QJsonPrimitive?): (PropertyObject<P>?) -> Boolean = { value ->
        val propValue = value?.getProperty_(propertyPath)
        if (n != null) isEqual(n)(propValue) else propValue == null
    }

    /**
     * Because this is a plain negation, a missing property yields true for any non-null literal.
     */
    fun propertyNotEqual(propertyPath: List<String>, n: QJsonPrimitive?): (P?) -> Boolean =
        not(propertyEqual(propertyPath, n))

    fun propertyNotEqual_(propertyPath: List<String>, n: QJsonPrimitive?): (PropertyObject<P>?) -> Boolean =
        not(propertyEqual_(propertyPath, n))

    /**
     * The QNull comparison matches null elements. Because arrayExists passes null for an empty
     * array, a QNull literal also matches an empty array.
     */
    fun propertyContains_(propertyPath: List<String>, n: QJsonPrimitive): (PropertyObject<P>?) -> Boolean {
        val op: (P?) -> Boolean = when (n) {
            is QJsonPrimitive.QString -> { p: P? -> asString(p) == n.value }
            is QJsonPrimitive.QDouble -> { p: P? -> asNumber(p) == n.value }
            is QJsonPrimitive.QLong -> { p: P? -> asNumber(p) == n.value }
            is QJsonPrimitive.QBoolean -> { p: P? -> asBoolean(p) == n.value }
            is QJsonPrimitive.QNull -> { p: P? -> p == null }
        }
        return { value ->
            val propValue = value?.getProperty_(propertyPath)
            if (propValue != null) {
                arrayExists(propValue, op)
            } else {
                false
            }
        }
    }

    /**
     * True when any element's string form equals literal; a missing property or non-array gives
     * false.
     */
    fun propertyContainsLitRef_(propertyPath: List<String>, literal: String): (PropertyObject<P>?) -> Boolean {
        return { value ->
            val propValue = value?.getProperty_(propertyPath)
            if (propValue != null) {
                arrayExists(propValue) { item: P? -> asString(item) == literal }
            } else {
                false
            }
        }
    }

    // Folds the numeric property q of every matching object in the array at p, starting from initialValue.
    private fun <V> arrayFunction(
        p: List<String>,
        q: List<String>,
        f: (PropertyObject<P>) -> Boolean,
        initialValue: Double,
        k: (Double) -> V,
        stepFunction: (Double, Double) -> Double,
    ): (PropertyObject<P>) -> V = { obj ->
        var result = initialValue
        obj.getProperty(p)?.let { arrayObjectFilter(it, f) }?.forEach { item ->
            asNumber(item.getProperty(q))?.let { result = stepFunction(result, it) }
        }
        k(result)
    }

    /**
     * Starts at negative infinity, so an absent array or one with no numeric q values passes
     * -Infinity to k.
     */
    fun <V> arrayMax(p: List<String>, q: List<String>, k: (Double) -> V, f: (PropertyObject<P>) -> Boolean = always()): (PropertyObject<P>) -> V =
        arrayFunction(p, q, f, Double.NEGATIVE_INFINITY, k) { n1, n2 -> max(n1, n2) }

    /**
     * Starts at positive infinity, which is what k receives when no matching item has a numeric q.
     */
    fun <V> arrayMin(p: List<String>, q: List<String>, k: (Double) -> V, f: (PropertyObject<P>) -> Boolean = always()): (PropertyObject<P>) -> V =
        arrayFunction(p, q, f, Double.POSITIVE_INFINITY, k) { n1, n2 -> min(n1, n2) }

    /**
     * Items whose q is missing or non-numeric are skipped, so an array with no numeric values sums
     * to 0.0.
     */
    fun <V> arraySum(p: List<String>, q: List<String>, k: (Double) -> V, f: (PropertyObject<P>) -> Boolean = always()): (PropertyObject<P>) -> V =
        arrayFunction(p, q, f, 0.0, k) { n1, n2 -> n1 + n2 }

    /**
     * Starts at 1.0, so an array with no numeric values yields 1.0.
     */
    fun <V> arrayProduct(p: List<String>, q: List<String>, k: (Double) -> V, f: (PropertyObject<P>) -> Boolean = always()): (PropertyObject<P>) -> V =
        arrayFunction(p, q, f, 1.0, k) { n1, n2 -> n1 * n2 }

    /**
     * Only items with a numeric q are counted. For example, q values 2, 4 and a string give 6 / 2
     * = 3.0. With no numeric values the mean is 0.0 rather than NaN.
     */
    fun <V> arrayMean(p: List<String>, q: List<String>, k: (Double) -> V, f: (PropertyObject<P>) -> Boolean = always()): (PropertyObject<P>) -> V = { obj ->
        var sum = 0.0
        var count = 0
        obj.getProperty(p)?.let { arrayObjectFilter(it, f) }?.forEach { item ->
            asNumber(item.getProperty(q))?.let {
                sum += it
                count++
            }
        }
        k(if (count == 0) 0.0 else sum / count)
    }

    /**
     * Counts the elements that pass f; null elements are dropped by arrayFilter. A missing path or
     * a non-array value calls k(0).
     */
    fun <U> arrayLength(p: List<String>, k: (Int) -> U, f: (P) -> Boolean = always()): (PropertyObject<P>) -> U = { obj ->
        obj.getProperty(p)?.let { arrayFilter(it, f) }?.let { k(it.size) } ?: k(0)
    }

    /**
     * Stops at the first false. An empty list yields true.
     */
    fun <T> andList(fs: List<(T) -> Boolean>): (T) -> Boolean =
        boolLoop(fs, false)

    /**
     * Stops at the first true. An empty list yields false.
     */
    fun <T> orList(fs: List<(T) -> Boolean>): (T) -> Boolean =
        boolLoop(fs, true)

    // Returns z as soon as one predicate yields z, otherwise !z.
    private fun <T> boolLoop(fs: List<(T) -> Boolean>, z: Boolean): (T) -> Boolean {
        fun run(o: T): Boolean {
            for (f in fs) {
                // Later predicates are not evaluated once one yields z, so their side effects and
                // costs are skipped.
                if (f(o) == z) {
                    return z
                }
            }
            return !z
        }
        return { run(it) }
    }

    /**
     * True as soon as an element passes both f and c. Elements failing f and null elements are
     * ignored, and a missing path or non-array value gives false.
     */
    fun arrayUnion(p: List<String>, c: (P) -> Boolean, f: (P) -> Boolean = always()): (P?) -> Boolean {
        return { v ->
            resolveProperty(v, p)?.let { boolLoopFiltered(it, c, f, true) } ?: false
        }
    }

    /**
     * False as soon as an element passes f but fails c; otherwise true, so an empty array, or one
     * whose elements all fail f, gives true. A missing path or a non-array value gives false.
     */
    fun arrayIntersection(p: List<String>, c: (P) -> Boolean, f: (P) -> Boolean = always()): (P?) -> Boolean {
        return { v ->
            resolveProperty(v, p)?.let { boolLoopFiltered(it, c, f, false) } ?: false
        }
    }

    /**
     * With an empty predicate list, any present property gives true; a missing property gives
     * false.
     */
    fun allPredicates(
        propertyPath: List<String>,
        predicates: List<(P) -> Boolean>
    ): (PropertyObject<P>) -> Boolean = { obj ->
        obj.getProperty(propertyPath)?.let { value -> predicates.all { it(value) } } ?: false
    }

    /**
     * With an empty predicate list the result is false even when the property exists.
     */
    fun anyPredicate(
        propertyPath: List<String>,
        predicates: List<(P) -> Boolean>
    ): (PropertyObject<P>) -> Boolean = { obj ->
        obj.getProperty(propertyPath)?.let { value -> predicates.any { it(value) } } ?: false
    }

    // Aho-Corasick automaton walk over the lower-cased input; true as soon as a terminal state is reached.
    fun ahoCorasickSearch(fsm: FSMIdentifier, str: String): Boolean {
        // sources[s] holds the characters with an edge out of state s, and targets[s][i] is the
        // state reached by the i-th of them. suArray[s] is the state to fall back to, and
        // teArray[s] marks states that end a pattern.
        val sources = fsm.sources
        val targets = fsm.targets
        val suArray = fsm.suArray
        val teArray = fsm.teArray

        // An automaton with no states matches every string.
        if (sources.size == 0) return true

        // Lower-casing with Locale.ROOT keeps case mapping independent of the default locale, so
        // edge characters are matched in lower case.
        val input = str.lowercase(Locale.ROOT)
        var initialState = 0

        for (lowerCaseInput in input) {
            var nextState = sources[initialState].indexOf(lowerCaseInput)

            // Follows fallback links until an edge for the character exists or the root is
            // reached. At the root with no edge the state stays 0 and the character is skipped.
            while (initialState > 0 && nextState == -1) {
                initialState = suArray[initialState]
                nextState = sources[initialState].indexOf(lowerCaseInput)
            }

            if (nextState != -1) {
                initialState = targets[initialState][nextState]
                // Only the state just reached is checked, and the search returns at the first
                // terminal state without reading the rest of the input.
                if (teArray[initialState])
                    return true
            }
        }
        return false
    }

    /**
     * A null carrier, missing property or value with no string form gives false.
     */
    fun propertyAhoCorasickSearch_(ps: List<String>, fsm: FSMIdentifier): (PropertyObject<P>?) -> Boolean = { value ->
        value?.getProperty_(ps)?.let { asString(it) }?.let { ahoCorasickSearch(fsm, it) } ?: false
    }

    fun propertyAhoCorasickSearch(ps: List<String>, fsm: FSMIdentifier): (P?) -> Boolean = { p ->
        resolveProperty(p, ps)?.let { asString(it) }?.let { ahoCorasickSearch(fsm, it) } ?: false
    }

    // An empty array is checked against null.
    private fun arrayExists(o: P, function: (P?) -> Boolean): Boolean {
        // A null length means the value is not an array, which gives false.
        val length = propertyType.arrayLength(o)
        return if (length == null) {
            false
        } else if (length == 0) {
            function(null)
        } else {
            (0 until length).any {
                // any stops at the first match; null entries from arrayIndex are passed to
                // function as null.
                function(propertyType.arrayIndex(o, it))
            }
        }
    }

    /**
     * Returns null for a non-array. Elements for which arrayIndex gives null are dropped, and the
     * order of the others is kept.
     */
    private fun arrayFilter(o: P, function: (P) -> Boolean): List<P>? {
        return propertyType.arrayLength(o)?.let { length ->
            (0 until length).fold(ArrayList<P>(length)) { list, i ->
                propertyType.arrayIndex(o, i)?.let {
                    if (function(it)) {
                        list.add(it)
                    }
                }
                list
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun arrayObjectFilter(o: P, function: (PropertyObject<P>) -> Boolean): List<PropertyObject<P>>? {
        val length = propertyType.arrayLength(o) ?: return null
        val list = ArrayList<PropertyObject<P>>(length)
        for (i in 0 until length) {
            val item = propertyType.arrayIndex(o, i) ?: continue
            // Elements that are already PropertyObjects are used as they are; others are converted
            // with asPropertyObject, and those that convert to null are dropped.
            val obj = if (item is PropertyObject<*>) item as PropertyObject<P> else propertyType.asPropertyObject(item)
            if (obj != null && function(obj)) {
                list.add(obj)
            }
        }
        return list
    }

    // Returns z as soon as an element passing the filter gives z, otherwise !z; false if o is no array.
    private fun boolLoopFiltered(o: P, predicate: (P) -> Boolean, filter: (P) -> Boolean, z: Boolean): Boolean {
        // A non-array gives false, while an empty array keeps the fold's start value !z.
        val length = propertyType.arrayLength(o)
        return if (length == null) {
            false
        } else {
            (0 until length).fold(!z) { b, i ->
                if (b == z) {
                    z
                } else {
                    propertyType.arrayIndex(o, i)?.let { el ->
                        if (filter(el) && predicate(el) == z) {
                            z
                        } else {
                            b
                        }
                    } ?: b
                }
            }
        }
    }

    private fun eventTime(o: P?): Long? =
        o?.let { resolveProperty(it, eventTimePath) }?.let { t -> propertyType.asTime(t) }

    /**
     * Same as the fixed-path version, but reads the time from the given path.
     */
    private fun eventTime(path: List<String>, o: P?): Long? =
        o?.let { resolveProperty(it, path) }?.let { t -> propertyType.asTime(t) }

    // Looks the path up on a PropertyObject directly, otherwise through the property type.
    @Suppress("UNCHECKED_CAST")
    private fun resolveProperty(o: Any?, path: List<String>): P? =
        if (o is PropertyObject<*>) {
            (o as PropertyObject<P>).getProperty(path)
        } else if (o != null) {
            // Unchecked cast: any non-PropertyObject is treated as a P and resolved through the
            // property type.
            propertyType.getProperty(o as P, path)
        } else {
            null
        }

    /**
     * SHA-1 of the UTF-8 bytes, Base64-encoded and cut to its first 8 characters. The literals
     * compared against it must be built the same way, and different strings can share the same
     * prefix.
     */
    fun hash(s: String): String {
        val digest = sha1(s.toByteArray(Charsets.UTF_8))
        return digest.encodeBase64().substring(0, 8)
    }

    private fun binaryStringArrayContainsRaw(s: String, hashSet: Set<String>): Boolean = hashSet.contains(hash(s))

    /**
     * A missing value or one with no string form gives false, not true.
     */
    fun binaryStringNotEquals(ps: List<String>, h: String): (P?) -> Boolean = {
        val str = resolveProperty(it, ps)?.let { asString(it) }
        str?.let { hash(it) != h } ?: false
    }

    fun binaryStringEquals(ps: List<String>, h: String): (P?) -> Boolean = {
        val str = resolveProperty(it, ps)?.let { asString(it) }
        str?.let { hash(it) == h } ?: false
    }

    /**
     * The hash list is turned into a set once per predicate, so each call does one hash and one
     * set lookup.
     */
    fun binaryStringArrayContains(ps: List<String>, hs: List<String>): (P?) -> Boolean {
        val hashedStrings = hs.toSet()
        return {
            val str = resolveProperty(it, ps)?.let { asString(it) }
            str?.let { binaryStringArrayContainsRaw(it, hashedStrings) } ?: false
        }
    }

    fun binaryStringArrayContains_(ps: List<String>, hs: List<String>): (PropertyObject<P>?) -> Boolean {
        val hashedStrings = hs.toSet()
        return {
            val str = it?.getProperty_(ps)?.let { asString(it) }
            str?.let { binaryStringArrayContainsRaw(it, hashedStrings) } ?: false
        }
    }

    /**
     * A missing value gives false, so this is not the negation of binaryStringArrayContains.
     */
    fun binaryStringArrayNotContains(ps: List<String>, hs: List<String>): (P?) -> Boolean {
        val hashedStrings = hs.toSet()
        return {
            val str = resolveProperty(it, ps)?.let { asString(it) }
            str?.let { !binaryStringArrayContainsRaw(it, hashedStrings) } ?: false
        }
    }

    fun binaryStringArrayNotContains_(ps: List<String>, hs: List<String>): (PropertyObject<P>?) -> Boolean {
        val hashedStrings = hs.toSet()
        return {
            val str = it?.getProperty_(ps)?.let { asString(it) }
            str?.let { !binaryStringArrayContainsRaw(it, hashedStrings) } ?: false
        }
    }

    /**
     * The cast checks only that expr is a one-argument function; a mismatch in parameter or result
     * type surfaces when the returned predicate is called.
     */
    fun ref(cse: SubexpressionIdentifier): (P?) -> Boolean {
        @Suppress("UNCHECKED_CAST")
        return cse.expr as (P?) -> Boolean
    }
}
