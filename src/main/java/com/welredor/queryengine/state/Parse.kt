/*
 * Turns serialized state, given as bytes, a string or a parsed JSON tree, into CRDTState values.
 * Every public entry point except userStateFromStringOrThrow goes through toCRDTState. It flattens
 * nested JSON arrays into one list of leaves and picks a node shape from the list's length and the
 * kinds of its first elements: a windowed or limited group, an unbounded string-keyed group, or a
 * tuple of scalars, each of which may carry primitive commands. Command strings are read by
 * parsePrimitiveCommands. Group commands are read by parseGroup, which hands the members object to
 * a MkGroup variant that calls toCRDTState again on each member value, so nesting depth follows
 * the input.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlin.jvm.JvmStatic
import kotlin.math.pow

object Parse {
    /**
     * decodeToString reads the bytes as UTF-8 and replaces malformed sequences instead of
     * throwing, so any failure comes from fromString.
     */
    fun fromBytes(state: ByteArray) : Result<CRDTState> = fromString(state.decodeToString())

    /**
     * Only SerializationException (bad JSON) and NumberFormatException become a failure Result,
     * for example a JSON boolean read as a number or a group limit too large for Int; any other
     * exception reaches the caller.
     */
    fun fromString(state: String) : Result<CRDTState> = try {
        Result.success(toCRDTState(Json.parseToJsonElement(state)))
    } catch (exn: SerializationException) {
        Result.failure(exn)
    } catch (exn: NumberFormatException) {
        Result.failure(exn)
    }

    /**
     * Same parse as fromString but without the Result wrapper, so errors are thrown; JvmStatic
     * lets Java call it on Parse directly.
     */
    @JvmStatic
    fun fromStringOrThrow(state: String): CRDTState = toCRDTState(Json.parseToJsonElement(state))

    /**
     * Decodes a map of maps with kotlinx serialization, using the serializer it resolves for
     * CRDTState; decoding errors are thrown, not wrapped.
     */
    @JvmStatic
    fun userStateFromStringOrThrow(state: String): Map<String, Map<String, CRDTState>> =
        Json.decodeFromString<Map<String, Map<String, CRDTState>>>(state)

    /**
     * Skips text parsing for callers that already hold a JsonElement.
     */
    @JvmStatic
    fun fromJsonElementOrThrow(state: JsonElement): CRDTState = toCRDTState(state)

    /**
     * Because leaves are flattened first, [["p","w"],null,{}] and ["p","w",null,{}] give the same
     * state.
     */
    private fun toCRDTState(state: JsonElement) : CRDTState {
        // Counts non-array leaves at any depth so the flattened list can be allocated at its exact
        // size; an empty array counts as zero.
        fun countLeaves(elem: JsonElement): Int =
            if (elem is JsonArray) {
                var result = 0
                for (idx in elem.indices) {
                    result += countLeaves(elem[idx])
                }
                result
            } else 1

        // Appends leaves depth-first in document order, so [[1,[2]],3] yields 1, 2, 3.
        fun flattenInto(result: ArrayList<JsonElement>, elem: JsonElement) {
            if (elem is JsonArray) {
                for (idx in elem.indices) {
                    flattenInto(result, elem[idx])
                }
            } else {
                result.add(elem)
            }
        }

        // JsonNull is tested before JsonPrimitive because JsonNull is itself a JsonPrimitive and
        // would otherwise be read as a number.
        fun <R> matchElement(
            elem: JsonElement,
            onNull: () -> R, onString: (String) -> R, onNumber: (Num) -> R,
            onArray: (JsonArray) -> R, onObject: (JsonObject) -> R
        ) : R =
            when (elem) {
                is JsonNull -> onNull()
                is JsonObject -> onObject(elem)
                is JsonArray -> onArray(elem)
                is JsonPrimitive -> {
                    if (elem.isString)
                        onString(elem.content)
                    else {
                        val content = elem.content
                        onNumber(content.toLongOrNull()?.let { Num.NInt(it) } ?: Num.NFloat(content.toDouble()))
                    }
                }
            }

        // Accepts exactly "w", or 'u' or 'x' followed by zero or more digits; "u" alone passes and
        // parseGroup then uses a limit of 1, while "w2" is rejected.
        fun isGroupCommand(element: JsonElement): Boolean {
            if (element !is JsonPrimitive || !element.isString)
                return false
            val content = element.content
            return content.isNotEmpty() && (content == "w" || (
                    (content[0] == 'u' || content[0] == 'x') && content.drop(1).all { it.isDigit() }
                    ))
        }

        // Holds only for strings that parse into at least one operation; parsePrimitiveCommands
        // rejects w, u and x, so no string is both a group command and a primitive command.
        fun isPrimitiveCommand(element: JsonElement) = element is JsonPrimitive && element.isString
                && parsePrimitiveCommands(element.content) != null



        // Null stays Null and numbers become Value. A string is kept as an Error carrying its own
        // text, and an object becomes a fixed error marker.
        fun parseTuple(values: List<JsonElement>) : StatePayload.Tuple =
            StatePayload.Tuple(
                values.map {
                    matchElement(it,
                        onNull = { ExtendedAlgebra.Null },
                        onString = { ExtendedAlgebra.Error(it) },
                        onNumber = { ExtendedAlgebra.Value(it) },
                        onArray = { ExtendedAlgebra.Error("{Array}") },
                        onObject = { ExtendedAlgebra.Error("{object}") }
                    )
                }
            )

        fun parseUnboundedStringGroup(elements: JsonObject): StatePayload.StringGroup =
            StatePayload.StringGroup(groups =
                CRDTGroup.Unbounded(HashMap<String,CRDTState>(elements.size, 1.0f).also {
                    elements.mapValuesTo(it) { toCRDTState(it.value) }
                })
            )
        // typeCommand has already passed isGroupCommand, so the final throw is reached only by a
        // string that fails that check.
        fun <K> parseGroup(key: K?, cmds: PrimitiveCommands?, typeCommand: String, payload: JsonObject, group: MkGroup<K>): StateNode {
            val chars = typeCommand.toList()
            val groupType = chars.first()
            val rest = chars.drop(1)
            // "x12" gives 12 and "u" gives 1; digits beyond Int range make toInt throw
            // NumberFormatException.
            val num = if (rest.isNotEmpty()) rest.joinToString("").toInt() else 1
            return if (groupType == 'w' && rest.isEmpty())
                StateNode(
                    cmds,
                    group.windowed(key, payload)
                )
            else if (groupType == 'u')
                StateNode(
                    cmds,
                    group.uniqueLimit(num, key, payload)
                )
            else if (groupType == 'x')
                StateNode(
                    cmds,
                    group.countLimit(num, key, payload)
                )
            else throw IllegalArgumentException("invalid group command")
        }

        // Returns the parsed commands of a command string, or null for any other element.
        fun commandsOf(element: JsonElement) =
            when (element) {
                is JsonPrimitive -> {
                    if (element.isString) {
                        parsePrimitiveCommands(element.content)
                    } else null
                }
                else -> null
            }

        // A top-level JSON null maps straight to the Null state.
        if (state is JsonNull) return CRDTState(ExtendedAlgebra.Null)

        val flattened = ArrayList<JsonElement>(countLeaves(state))
        flattenInto(flattened, state)
        // An array with no leaves, such as [] or [[]], is also Null.
        return if (flattened.isEmpty()) CRDTState(ExtendedAlgebra.Null)
        else {
            // Four leaves are a command string, a group command, a cutoff key and a members
            // object. For example, ["p", "x3", 10, {...}] builds a number-keyed count-limited
            // group with limit 3 and key 10. A string cutoff gives a string-keyed group, a number
            // or null gives a number-keyed group, and an object gives an error marker.
            if (flattened.size == 4 && isPrimitiveCommand(flattened[0]) &&
                isGroupCommand(flattened[1]) && flattened[3] is JsonObject
            ) {
                // isPrimitiveCommand already parsed this string successfully, so commands is
                // non-null here; the string is parsed a second time.
                val commands = commandsOf(flattened[0])
                CRDTState(
                    matchElement(
                        flattened[2],
                        onNull = { ExtendedAlgebra.Value(parseGroup<Num>(null, commands, flattened[1].jsonPrimitive.content, flattened[3] as JsonObject, MkGroup.MkNumberGroup)) },
                        onString = { key -> ExtendedAlgebra.Value(parseGroup(key, commands, flattened[1].jsonPrimitive.content, flattened[3] as JsonObject, MkGroup.MkStringGroup)) },
                        onNumber = { key -> ExtendedAlgebra.Value(parseGroup(key, commands, flattened[1].jsonPrimitive.content, flattened[3] as JsonObject, MkGroup.MkNumberGroup)) },
                        onArray = { ExtendedAlgebra.Error("{bad cutoff}") },
                        onObject = { ExtendedAlgebra.Error("{bad cutoff}") }
                    )
                )
            }
            else if (flattened.size == 3 && isGroupCommand(flattened[0]) && flattened[2] is JsonObject) {
                // Three leaves form the four-leaf shape without a command string, so the group
                // node has null commands.
                CRDTState(
                    matchElement(
                        flattened[1],
                        onNull = { ExtendedAlgebra.Value(parseGroup<Num>(null, null, flattened[0].jsonPrimitive.content, flattened[2] as JsonObject, MkGroup.MkNumberGroup)) },
                        onString = { key -> ExtendedAlgebra.Value(parseGroup(key, null, flattened[0].jsonPrimitive.content, flattened[2] as JsonObject, MkGroup.MkStringGroup)) },
                        onNumber = { key -> ExtendedAlgebra.Value(parseGroup(key, null, flattened[0].jsonPrimitive.content, flattened[2] as JsonObject, MkGroup.MkNumberGroup)) },
                        onArray = { ExtendedAlgebra.Error("{bad cutoff}") },
                        onObject = { ExtendedAlgebra.Error("{bad cutoff}") }
                    )
                )
            } else if (flattened.size == 1 && flattened[0] is JsonObject) {
                // A lone object such as {"a": 1} becomes an unbounded string-keyed group whose
                // values are parsed recursively.
                CRDTState(ExtendedAlgebra.Value(StateNode(
                        commands = null,
                        payload = parseUnboundedStringGroup(flattened[0] as JsonObject)
                    )
                ))
            } else if (flattened.size == 2 && isPrimitiveCommand(flattened[0]) && flattened[1] is JsonObject) {
                // A command string followed by an object gives an unbounded group that carries
                // those commands.
                val commands = commandsOf(flattened[0])
                CRDTState(ExtendedAlgebra.Value(StateNode(
                    commands = commands,
                    payload = parseUnboundedStringGroup(flattened[1] as JsonObject)
                )))
            } else if (flattened.size > 1 && isPrimitiveCommand(flattened[0])) {
                // A command string followed by scalars, such as ["p", 1, 2] or ["p", 1], becomes a
                // tuple of the remaining leaves with those commands.
                val commands = commandsOf(flattened[0])
                CRDTState(ExtendedAlgebra.Value(StateNode(
                        commands = commands,
                        payload = parseTuple(flattened.drop(1))
                    )
                ))
            } else {
                // In the fallback, every leaf goes into the tuple, including a leading string that
                // is not a command. A lone "p" becomes a one-element tuple holding Error("p"), and
                // a bare 5 becomes a tuple holding Value(5).
                CRDTState(ExtendedAlgebra.Value(StateNode(
                        commands = null,
                        payload = parseTuple(flattened)
                    )
                ))
            }
        }
    }

    /**
     * Uses the same Long-then-Double rule as matchElement and throws NumberFormatException on
     * other text, so callers check the text first.
     */
    private fun parseNum(text: String) : Num = text.toLongOrNull()?.let { Num.NInt(it) } ?: Num.NFloat(text.toDouble())

    // Operation letters (p, m, n, v) may be followed by a single digit; 'b' starts a numeric argument for the next operation.
    private fun parsePrimitiveCommands(command: String) : PrimitiveCommands? {
        var result = ArrayList<PrimitiveOperation>(command.length)

        // skip marks that the last operation may still take one digit. acc is the argument being
        // built after 'b', which the next p or m takes. dotted marks that 'b' was read and no
        // operation letter has followed. decimals counts digits read since 'b' or since the dot.
        var skip = false
        var acc : Num? = null
        var dotted = false
        var decimals = 0

        val onNumber: (op: PrimitiveOperation, Int) -> PrimitiveOperation =
            { op, value -> op.withValue(value) }

        // Trace of "b12.5p3": 'b' opens an argument, '1' and '2' build NInt(12), '.' switches acc
        // to its float form, and '5' adds 5/10 to give 12.5. 'p' then emits Add(12.5) and sets
        // skip, and '3' replaces that op with its withValue(3) result.
        for (ch in command) {
            // Only one digit may follow an operation letter. In "p34" the '4' is neither skipped
            // nor part of an argument, so it reaches the else branch and the parse fails.
            if (ch.isDigit() && skip) {
                val last = result.removeLast()
                result.add(onNumber(last, ch.digitToInt()))
                skip = false
            } else if (ch == '.' && acc is Num.NInt) {
                acc = acc.toFloat()
                decimals = 0
            } else if (ch.isDigit() && dotted) {
                when (acc) {
                    is Num.NInt -> {
                        val next = ch.digitToInt()
                        acc = Num.NInt(acc.number * 10 + next)
                    }
                    is Num.NFloat -> {
                        // decimals was reset at the dot, so the first fractional digit is scaled
                        // by 1/10 and the next by 1/100.
                        val next = ch.digitToInt() / 10.0.pow(decimals + 1)
                        acc = Num.NFloat(acc.number + next)
                    }
                    null -> {
                        acc = Num.NInt(ch.digitToInt().toLong())
                    }
                }
                decimals++
            } else {
                // Every other character first arms skip and resets decimals; 'b' then disarms skip
                // so the digits after it go into the argument.
                skip = true
                decimals = 0
                when (ch) {
                    'b' -> {
                        skip = false
                        dotted = true
                        acc = null
                    }
                    'p' -> {
                        // Add and Mul take the pending argument, or null when no 'b' came before
                        // them; Min and Max discard it.
                        result.add(PrimitiveOperation.Add(num = acc).also { acc = null })
                        dotted = false
                    }
                    'n' -> {
                        result.add(PrimitiveOperation.Min().also { acc = null })
                        dotted = false
                    }
                    'm' -> {
                        result.add(PrimitiveOperation.Mul(num = acc).also { acc = null })
                        dotted = false
                    }
                    'v' -> {
                        result.add(PrimitiveOperation.Max().also { acc = null })
                        dotted = false
                    }
                    else -> {
                        // Any character other than p, m, n, v, b, a digit or an accepted dot
                        // rejects the whole string.
                        return null
                    }
                }
            }
        }
        // An empty string, or one holding only a 'b' argument, yields no operations and returns
        // null; an argument with no letter after it is dropped.
        return if (result.isNotEmpty()) PrimitiveCommands(result)
        else null
    }

    /**
     * Each variant builds group payloads for one key type K. parseGroup chooses the variant from
     * the type of the cutoff key, and every method parses each member value through toCRDTState.
     */
    sealed interface MkGroup<K> {
        fun countLimit(n: Int, key: K?, group: JsonObject) : StatePayload
        fun uniqueLimit(n: Int, key: K?, group: JsonObject) : StatePayload
        fun windowed(key: K?, group: JsonObject) : StatePayload

        /**
         * Member values are parsed into an insertion-ordered map and then rekeyed by Num; every
         * value is parsed, even one whose key is later dropped.
         */
        object MkNumberGroup : MkGroup<Num> {
            override fun countLimit(n: Int, key: Num?, group: JsonObject): StatePayload =
                StatePayload.NumberGroup(
                    CRDTGroup.CountLimit(
                        n, key, toNumberKeyedMap(
                            group.mapValuesTo(LinkedHashMap(group.size)) { toCRDTState(it.value) }
                        )
                    )
                )

            override fun uniqueLimit(n: Int, key: Num?, group: JsonObject): StatePayload =
                StatePayload.NumberGroup(
                    CRDTGroup.UniqueLimit(
                        n, key, toNumberKeyedMap(
                            group.mapValuesTo(LinkedHashMap(group.size)) { toCRDTState(it.value) }
                        )
                    )
                )

            override fun windowed(key: Num?, group: JsonObject): StatePayload =
                StatePayload.NumberGroup(
                    groups = CRDTGroup.Windowed(
                        key, toNumberKeyedMap(
                            group.mapValuesTo(LinkedHashMap(group.size)) { toCRDTState(it.value) }
                        )
                    )
                )

            // Entries whose keys are not made of digits and dots are dropped.
            private fun toNumberKeyedMap(linkedMap: LinkedHashMap<String, CRDTState>) =
                HashMap<Num, CRDTState>(linkedMap.size, 1.0f).also {
                    // Strings like "1.2.3" pass the character filter and are dropped by the number check.
                    outer@for (e in linkedMap) {
                        // A key containing any other character, such as "a1" or "-1", is skipped
                        // before any number parsing.
                        for (ch in e.key) {
                            if (ch != '.' && !ch.isDigit())
                                continue@outer
                        }
                        if (e.key.toDoubleOrNull() == null)
                            continue@outer
                        // "01" and "1" both parse to NInt(1); as HashMap keys, the later entry in
                        // object order replaces an earlier equal key.
                        it[parseNum(e.key)] = e.value
                    }
                }
        }

        /**
         * Keys stay as the JSON object's strings in an insertion-ordered map, so member order
         * follows the object.
         */
        object MkStringGroup : MkGroup<String> {
            override fun countLimit(n: Int, key: String?, group: JsonObject): StatePayload =
                StatePayload.StringGroup(
                    CRDTGroup.CountLimit(
                        n, key, group.entries.associateByTo(LinkedHashMap(group.size), { it.key },
                            { toCRDTState(it.value) })
                    )
                )

            override fun uniqueLimit(n: Int, key: String?, group: JsonObject): StatePayload =
                StatePayload.StringGroup(
                    CRDTGroup.UniqueLimit(
                        n, key, group.entries.associateByTo(LinkedHashMap(group.size), { it.key },
                            { toCRDTState(it.value) })
                    )
                )

            override fun windowed(key: String?, group: JsonObject): StatePayload =
                StatePayload.StringGroup(
                    groups = CRDTGroup.Windowed(
                        key, group.entries.associateByTo(LinkedHashMap(group.size), { it.key },
                            { toCRDTState(it.value) }
                        )
                    )
                )

        }
    }
}
