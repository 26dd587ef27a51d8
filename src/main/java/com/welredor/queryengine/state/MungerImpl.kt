/*
 * Merges two CRDT state trees under one of three combinations (join, delta or append), recursing
 * node by node. Each public entry point hands both root nodes to combineStates, which pairs them
 * through ExtendedAlgebra.flatMap2 and calls combineNodes. combineNodes requires equal command
 * lists on both nodes. It then merges group payloads key by key through combineGroups, combineMaps
 * and mergePairs, calling back into itself for every nested state. Tuple payloads are merged slot
 * by slot through combineOperations and splitAt. Results that come out empty collapse to null or
 * Null, so keys whose merged state is null are dropped from groups.
 */
package com.welredor.queryengine.state

import kotlin.math.max

object MungerImpl : Munger {
    /**
     * The three public operations differ only in the Combination passed along. Each wraps both
     * nodes as Value and passes null inherited commands, so at the root only a node's own command
     * list drives how its tuples merge.
     */
    override fun join(value1: CRDTState, value2: CRDTState): CRDTState =
        combineStates(Combination.Join, value1, value2) { x, y ->
            combineNodes(Combination.Join, ExtendedAlgebra.Value(x), ExtendedAlgebra.Value(y), null)
        }

    override fun delta(value1: CRDTState, value2: CRDTState): CRDTState =
        combineStates(Combination.Delta, value1, value2) { x, y ->
            combineNodes(Combination.Delta, ExtendedAlgebra.Value(x), ExtendedAlgebra.Value(y), null)
        }

    override fun append(value1: CRDTState, value2: CRDTState): CRDTState =
        combineStates(Combination.Append, value1, value2) { x, y ->
            combineNodes(Combination.Append, ExtendedAlgebra.Value(x), ExtendedAlgebra.Value(y), null)
        }

    /**
     * Returns null when the merge yields Null or an empty payload; combineStates turns that null
     * into Null. commands2 is the command list inherited from the enclosing node and is used only
     * when this node carries none.
     */
    private fun combineNodes(
        combination: Combination,
        maybeN1: ExtendedAlgebra<StateNode>,
        maybeN2: ExtendedAlgebra<StateNode>,
        commands2: List<PrimitiveOperation>?,
    ): ExtendedAlgebra<StateNode>? {
        val combined: ExtendedAlgebra<StateNode> = ExtendedAlgebra.flatMap2(combination, maybeN1, maybeN2) { n1, n2 ->
            if (n1.commands == n2.commands) {
                // A node without its own commands inherits the parent's list, and that list is
                // passed down into the recursive calls for nested states.
                val commands = n1.commands ?: commands2
                val payload1 = n1.payload
                val payload2 = n2.payload

                val payload: ExtendedAlgebra<StatePayload> = when {
                    // Group payloads merge per key: the two nested states are recombined
                    // recursively with the same combination, and a null result drops that key.
                    payload1 is StatePayload.StringGroup && payload2 is StatePayload.StringGroup ->
                        combineGroups(payload1.value, payload2.value) { x, y ->
                            combination.maybeTraverse(x?.state, y?.state) { a, b ->
                                combineNodes(combination, a, b, commands)
                            }?.let { t -> CRDTState(t) }
                        }.map {
                            StatePayload.StringGroup(it.trim())
                        }
                    payload1 is StatePayload.NumberGroup && payload2 is StatePayload.NumberGroup ->
                        combineGroups(payload1.value, payload2.value) { x, y ->
                            combination.maybeTraverse(x?.state, y?.state) { a, b ->
                                combineNodes(combination, a, b, commands)
                            }?.let { t -> CRDTState(t) }
                        }.map {
                            StatePayload.NumberGroup(it.trim())
                        }
                    // Tuple slots are merged by the command list, or by MAX alone when there are
                    // no commands.
                    payload1 is StatePayload.Tuple && payload2 is StatePayload.Tuple -> {
                        val combined = combineOperations(
                            combination,
                            commands ?: emptyList(),
                            payload1.value,
                            payload2.value,
                        )
                        // drop trailing Null entries
                        val lastElement = combined.indexOfLast { it !is ExtendedAlgebra.Null }
                        // Example: combined [V(1), Null, V(2), Null] gives lastElement 2 and keeps
                        // [V(1), Null, V(2)]; an all-Null list gives -1 and an empty tuple.
                        val trimmed = if (lastElement < 0) {
                            emptyList()
                        } else {
                            combined.take(lastElement + 1)
                        }

                        ExtendedAlgebra.Value(StatePayload.Tuple(trimmed))
                    }
                    else -> ExtendedAlgebra.Error("non matching payloads")
                }
                // The rebuilt node stores n1's own commands, not the inherited list, so inherited
                // commands are never copied onto children.
                payload.map { n -> StateNode(n1.commands, n) }
            } else {
                ExtendedAlgebra.Error("Non matching primitive strings")
            }
        }

        // A Null merge, or a payload that reports empty, becomes null so the caller can discard
        // the node.
        return if (combined == ExtendedAlgebra.Null || combined.value()?.payload?.isEmpty() == true) {
            null
        } else {
            val pc = combined.value()?.payload as? StatePayload.Tuple
            if (pc != null && pc.isEmpty()) {
                if (combined.value()?.commands != null) {
                    combined.map { it.clean() }
                } else {
                    ExtendedAlgebra.Null
                }
            } else {
                combined.map { it.clean() }
            }
        }
    }

    /**
     * Both groups must be the same variant, otherwise the result is an Error. The Windowed key and
     * the CountLimit or UniqueLimit limit are derived from both sides through getMax.
     */
    fun <K : Comparable<K>> combineGroups(
        x: CRDTGroup<K>,
        y: CRDTGroup<K>,
        f: (x: CRDTState?, y: CRDTState?) -> CRDTState?,
    ): ExtendedAlgebra<CRDTGroup<K>> {
        val res: ExtendedAlgebra<CRDTGroup<K>> = when {
            x is CRDTGroup.Unbounded && y is CRDTGroup.Unbounded -> {
                ExtendedAlgebra.create(combineMaps(x.value, y.value, f)?.let { toUnboundedGroup(it) })
            }
            x is CRDTGroup.Windowed && y is CRDTGroup.Windowed -> {
                ExtendedAlgebra.create(
                    combineMaps(x.group, y.group, f)?.let {
                        toWindowedGroup(it, getMax(x.key, y.key))
                    },
                )
            }
            x is CRDTGroup.CountLimit && y is CRDTGroup.CountLimit -> {
                // CountLimit and UniqueLimit groups merge only when n is equal on both sides; a
                // merged map that is null or empty becomes Null instead of an empty group.
                if (x.n == y.n) {
                    val map = combineMaps(x.group, y.group, f)
                    if (map != null && map.isNotEmpty()) {
                        ExtendedAlgebra.create(toCountLimitGroup(map, x.n, getMax(x.limit, y.limit)))
                    } else {
                        ExtendedAlgebra.Null
                    }
                } else {
                    ExtendedAlgebra.Error("non matching counts")
                }
            }
            x is CRDTGroup.UniqueLimit && y is CRDTGroup.UniqueLimit -> {
                if (x.n == y.n) {
                    val map = combineMaps(x.group, y.group, f)
                    if (map != null && map.isNotEmpty()) {
                        ExtendedAlgebra.create(toUniqueLimitGroup(map, x.n, getMax(x.limit, y.limit)))
                    } else {
                        ExtendedAlgebra.Null
                    }
                } else {
                    ExtendedAlgebra.Error("non matching counts")
                }
            }
            else -> ExtendedAlgebra.Error("non matching group types")
        }

        return res
    }

    /**
     * Sorts both maps, merges them pairwise with f, and keeps only non-null results. It returns
     * null when nothing survives; the unchecked cast holds because only non-null values are
     * inserted.
     */
    private fun <K : Comparable<K>> combineMaps(
        a: Map<K, CRDTState?>,
        b: Map<K, CRDTState?>,
        f: (x: CRDTState?, y: CRDTState?) -> CRDTState?,
    ): HashMap<K, CRDTState>? {
        val z: List<Pair<K, CRDTState?>> = mergePairs(
            a.toListAndSort(),
            b.toListAndSort(),
            f,
        )
        // The capacity equals the pair count with load factor 1, so inserting every pair never
        // triggers a resize.
        val r = HashMap<K, CRDTState?>(z.size, 1F)
        z.forEach {
            val second = it.second
            if (second != null) {
                r[it.first] = second
            }
        }

        return if (r.isEmpty()) null else {
            @Suppress("UNCHECKED_CAST")
            r as HashMap<K, CRDTState>
        }
    }

    // Merges two key-sorted lists; the result is built in reverse key order.
    private fun <K : Comparable<K>, V> mergePairs(
        a: List<Pair<K, V?>>,
        b: List<Pair<K, V?>>,
        f: (V?, V?) -> V?,
    ): MutableList<Pair<K, V?>> = when {
        // When one side is exhausted, each remaining key is passed to f with null for the missing
        // side. These tail entries stay ascending, so the whole list is not strictly reversed.
        a.isEmpty() ->
            b.map { (k, v) -> k to f(null, v) }.toMutableList()
        b.isEmpty() ->
            a.map { (k, v) -> k to f(v, null) }.toMutableList()
        else -> {
            val (k1, v1) = a[0]
            val (k2, v2) = b[0]

            when {
                // Example: a=[(1,x)] and b=[(1,y),(3,z)]. Equal keys recurse on [] and [(3,z)],
                // giving [(3,f(null,z))], and then (1,f(x,y)) is appended. Order does not matter
                // because combineMaps loads the pairs into a HashMap. Each step adds one stack
                // frame.
                k1 < k2 -> mergePairs(a.subList(1, a.size), b, f).apply { add(k1 to f(v1, null)) }
                k1 > k2 -> mergePairs(a, b.subList(1, b.size), f).apply { add(k2 to f(null, v2)) }
                else -> mergePairs(a.subList(1, a.size), b.subList(1, b.size), f).apply { add(k2 to f(v1, v2)) }
            }
        }
    }

    /**
     * A shared empty list is returned as the second half by splitAt whenever nothing is left after
     * the split point.
     */
    private val emptyList = emptyList<ExtendedAlgebra<Num>>()

    /**
     * A null from combine becomes Null, so the returned CRDTState always wraps an ExtendedAlgebra
     * value.
     */
    private fun combineStates(
        combination: Combination,
        state1: CRDTState,
        state2: CRDTState,
        combine: (n1: StateNode, n2: StateNode) -> ExtendedAlgebra<StateNode>?,
    ): CRDTState {
        val res =
            ExtendedAlgebra.flatMap2(
                combination,
                state1.state,
                state2.state,
            ) { n1, n2 -> combine(n1, n2) ?: ExtendedAlgebra.Null }
        return CRDTState(res)
    }

    /**
     * Example: i=3 with a=[v1] gives ([v1, Null, Null], []), and i=2 with a=[v1..v5] gives ([v1,
     * v2], [v3, v4, v5]). The first half always has exactly i entries.
     */
    private fun splitAt(i: Int, a: List<ExtendedAlgebra<Num>>): Pair<List<ExtendedAlgebra<Num>>, List<ExtendedAlgebra<Num>>> {
        val length = a.size
        val rest = max(0, length - i)
        val list2 = emptyList
        return when {
            length == i -> Pair(a, list2)
            length < i -> {
                val missing = i - length
                val a1 = ArrayList<ExtendedAlgebra<Num>>(i)
                a.forEach {
                    a1.add(it)
                }
                (1..missing).forEach { _ ->
                    a1.add(ExtendedAlgebra.Null)
                }
                return Pair(a1, list2)
            }
            else -> {
                val first = ArrayList<ExtendedAlgebra<Num>>(i)
                val second = ArrayList<ExtendedAlgebra<Num>>(rest)
                a.subList(0, i).forEach {
                    first.add(it)
                }
                a.subList(i, i + rest).forEach {
                    second.add(it)
                }
                return Pair(first, second)
            }
        }
    }

    /**
     * Each command consumes its n slots from both lists and merges them with its op; slots left
     * after the last command use MAX. Example: a single command with n=2, a of size 3 and b of
     * size 1. b's head pads to [b0, Null], the op merges two slots, and [a2] is then merged with
     * [] under MAX.
     */
    private fun combineOperations(
        combination: Combination,
        commands: List<PrimitiveOperation>,
        a: List<ExtendedAlgebra<Num>>,
        b: List<ExtendedAlgebra<Num>>,
    ): List<ExtendedAlgebra<Num>> {
        return if (commands.isEmpty()) {
            combination.operation(
                PrimitiveOperation.Op.MAX,
                a,
                b,
            )
        } else {
            val command = commands[0]
            val pairA = splitAt(command.n, a)
            val pairB = splitAt(command.n, b)
            combination.operation(command.op, pairA.first, pairB.first)
                .toMutableList().apply {
                    addAll(
                        combineOperations(
                            combination,
                            commands.subList(1, commands.size),
                            pairA.second,
                            pairB.second,
                        ),
                    )
                }
        }
    }

    /**
     * Copies the entries into pairs ordered by key, which mergePairs relies on. Sorting is skipped
     * for zero or one entry.
     */
    private fun <K : Comparable<K>, V> Map<K, V>.toListAndSort(): ArrayList<Pair<K, V?>> {
        val l = ArrayList<Pair<K, V?>>(this.size)
        this.forEach { (k, v) -> l.add(Pair(k, v)) }
        return if (l.size > 1) {
            l.sortBy { (k, _) -> k }
            l
        } else {
            l
        }
    }
}
