/*
 * Turns a CRDTState tree into compact JSON, then into a string and UTF-8 bytes. toBytes calls
 * toString, which calls toJson, which runs toSimple and then simplifyJson. toSimple recurses
 * through nested states: a Value becomes an array holding an optional command string, a group tag,
 * a group bound and an object of per-key child states, or else a list of tuple numbers.
 * simplifyJson then shrinks that raw shape, and dispatchGroup chooses one lambda for each group
 * variant.
 */
package com.welredor.queryengine.state

import kotlin.jvm.JvmStatic
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Serialize {
  /**
   * For a NumberGroup CountLimit with n=3 and limit 7, the array is ["x3", 7, {...}]. Unbounded
   * groups yield Kotlin null for both tag and bound, and filterNotNull removes those, leaving only
   * the object. A null Windowed key or limit becomes JsonNull instead, which is not filtered here.
   */
  private fun toSimple(element: CRDTState): JsonElement =
    when (val state = element.state) {
      is ExtendedAlgebra.Null -> JsonNull
      is ExtendedAlgebra.Error -> JsonPrimitive(state.error)
      is ExtendedAlgebra.Value -> {
        val node = state.v
        when (val payload = node.payload) {
          is StatePayload.Tuple -> payload.value.map {
            // Tuple entries become single primitives without recursing, so a tuple holds only
            // numbers, errors or nulls.
            when (it) {
              is ExtendedAlgebra.Null -> JsonNull
              is ExtendedAlgebra.Error -> JsonPrimitive(it.error)
              is ExtendedAlgebra.Value -> JsonPrimitive(it.v.number)
            }
          }
          is StatePayload.NumberGroup -> payload.value
            .let { group ->
              listOf(
                group.dispatchGroup(
                  unbounded = { null },
                  windowed = { JsonPrimitive("w") },
                  uniqueLimit = { JsonPrimitive("u" + (if (it.n == 1) "" else it.n)) },
                  countLimit = { JsonPrimitive("x" + (if (it.n == 1) "" else it.n)) }
                ),
                group.dispatchGroup(
                  unbounded = { null },
                  windowed = { JsonPrimitive(it.key?.number) },
                  uniqueLimit = { JsonPrimitive(it.limit?.number) },
                  countLimit = { JsonPrimitive(it.limit?.number) }
                ),
                group.dispatchGroup(
                  unbounded = {
                    JsonObject(it.value.map { (k, v) -> k.number.toString() to toSimple(v) }.toMap())
                  },
                  windowed = {
                    JsonObject(it.group.map { (k, v) -> k.number.toString() to toSimple(v) }.toMap())
                  },
                  uniqueLimit = {
                    JsonObject(it.group.map { (k, v) -> k.number.toString() to toSimple(v) }.toMap())
                  },
                  countLimit = {
                    JsonObject(it.group.map { (k, v) -> k.number.toString() to toSimple(v) }.toMap())
                  }
                )
              )
            }
          is StatePayload.StringGroup -> payload.value
            .let { group ->
              listOf(
                group.dispatchGroup(
                  unbounded = { null },
                  windowed = { JsonPrimitive("w") },
                  uniqueLimit = { JsonPrimitive("u" + (if (it.n == 1) "" else it.n)) },
                  countLimit = { JsonPrimitive("x" + (if (it.n == 1) "" else it.n)) }
                ),
                group.dispatchGroup(
                  unbounded = { null },
                  windowed = { JsonPrimitive(it.key ?: "") },
                  uniqueLimit = { JsonPrimitive(it.limit ?: "") },
                  countLimit = { JsonPrimitive(it.limit ?: "") }
                ),
                group.dispatchGroup(
                  unbounded = { JsonObject(it.value.mapValues { toSimple(it.value) }) },
                  windowed = { JsonObject(it.group.mapValues { toSimple(it.value) }) },
                  uniqueLimit = { JsonObject(it.group.mapValues { toSimple(it.value) }) },
                  countLimit = { JsonObject(it.group.mapValues { toSimple(it.value) }) }
                )
              )
            }
        }.let { JsonArray(it.filterNotNull()) }.let { state ->
          // Commands, when present, are prepended as a single encoded string.
          node.commands?.let {
            // Each operation is encoded by printOne and the results are joined with no separator.
            // For example, an Add with bound 5 and n=2 followed by a Max with n=1 gives "b5p2v".
            val commandString = JsonPrimitive(it.joinToString(separator = "") { printOne(it) })
            // The command string goes before the tag, so readers must expect it as the first
            // element whenever commands exist.
            JsonArray(listOf(commandString) + state.toList())
          } ?: state
        }
      }
    }

  // Collapses empty and single-element arrays and drops null entries from objects.
  private fun simplifyJson(element: JsonElement): JsonElement = when {
    // An empty array, such as a Value holding an empty tuple, turns into null.
    element is JsonArray && element.isEmpty() -> JsonNull
    // An unbounded group without commands, [{...}], collapses to the bare object. A one-value
    // tuple collapses to its scalar.
    element is JsonArray && element.size == 1 -> simplifyJson(element.first())
    element is JsonArray -> element.map(::simplifyJson).let(::JsonArray)
    // Child states that end up as JsonNull are dropped from objects, but nulls inside arrays are
    // kept.
    element is JsonObject -> element.mapValues { simplifyJson(it.value) }
      .filter { it.value !is JsonNull }
      .let(::JsonObject)
    else -> element
  }

  @JvmStatic
  fun toJson(element: CRDTState): JsonElement = toSimple(element).let(::simplifyJson)

  @JvmStatic
  fun toString(element: CRDTState): String = Json.encodeToString(JsonElement.serializer(), toJson(element))

  @JvmStatic
  fun toBytes(element: CRDTState): ByteArray = toString(element).encodeToByteArray()

  /**
   * Only Add and Mul carry a "b<bound>" prefix. A count n of 1 is left out, so Min with n=4 gives
   * "n4".
   */
  internal fun printOne(op: PrimitiveOperation): String = (when (op) {
    is PrimitiveOperation.Add -> op.bound?.let { "b" + it.number.toString() } ?: ""
    is PrimitiveOperation.Mul -> op.bound?.let { "b" + it.number.toString() } ?: ""
    else -> ""
  }) + opCode(op) + (if (op.n == 1) "" else op.n.toString(10))

  /**
   * The exhaustive when compiles only while these four are the only subtypes, so adding an
   * operation forces a new code here.
   */
  internal fun opCode(op: PrimitiveOperation): Char = when (op) {
    is PrimitiveOperation.Add -> 'p'
    is PrimitiveOperation.Mul -> 'm'
    is PrimitiveOperation.Max -> 'v'
    is PrimitiveOperation.Min -> 'n'
  }
}

/**
 * Being inline lets the lambdas return from their caller's context without allocation, and the
 * when must cover every CRDTGroup variant.
 */
private inline fun <P, T> CRDTGroup<P>.dispatchGroup(
  unbounded: (CRDTGroup.Unbounded<P>) -> T,
  windowed: (CRDTGroup.Windowed<P>) -> T,
  uniqueLimit: (CRDTGroup.UniqueLimit<P>) -> T,
  countLimit: (CRDTGroup.CountLimit<P>) -> T
): T = when (this) {
  is CRDTGroup.Unbounded -> unbounded(this)
  is CRDTGroup.Windowed -> windowed(this)
  is CRDTGroup.UniqueLimit -> uniqueLimit(this)
  is CRDTGroup.CountLimit -> countLimit(this)
}
