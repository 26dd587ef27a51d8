/*
 * Holds CRDT states keyed by K in four forms: three bounded forms whose trim drops keys below a
 * cutoff, and an unbounded form that keeps every key. No operation changes the receiver. Each one
 * returns a copy or the receiver itself, and the limited forms merge a new cutoff with their
 * stored limit through getMax before filtering.
 */
package com.welredor.queryengine.state

sealed interface CRDTGroup<K> {
  fun clean(): CRDTGroup<K> = this
  fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K>
  fun isEmpty(): Boolean
  fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K>
  fun trim(): CRDTGroup<K>

  // Applies f to every state, dropping entries for which it returns null
  fun Map<K, CRDTState>.collect(f: (CRDTState) -> CRDTState?): Map<K, CRDTState> {
    // Capacity equals the source size at load factor 1.0, so every surviving entry fits without a
    // resize.
    val mutableMap = HashMap<K, CRDTState>(size, 1.0F)
    forEach { (key, state) ->
      f(state)?.let { mutableMap[key] = it }
    }
    return mutableMap
  }

  // Keeps only the entries whose key is at or above the cutoff
  fun <Key: Comparable<Key>, V> trimMap(cutoff: Key?, m: Map<Key, V>): Map<Key, V> =
    if (cutoff == null) m
    else HashMap<Key, V>(m.size, 1.0F).apply {
      m.forEach { (key, state) ->
        if (key >= cutoff) put(key, state)
      }
    }

  @Suppress("DATA_CLASS_COPY_VISIBILITY_WILL_CHANGE")
  data class UniqueLimit<K: Comparable<K>>(
    val n: Int,
    val limit: K?,
    val group: Map<K, CRDTState>
  ) : CRDTGroup<K> {
    override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K> =
      copy(group = group.collect(f))

    /**
     * A recorded limit counts as content, so a group whose entries were all trimmed away is still
     * non-empty while it carries a limit.
     */
    override fun isEmpty(): Boolean =
      limit == null && group.isEmpty()

    override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> =
      copy(group = group.mapValues { f(it.value) })

    override fun trim(): CRDTGroup<K> {
      val entries = group.toList().sortedByDescending { it.first }
      // Walk modes from the highest down, gathering unique keys until n is reached
      val unique = mutableSetOf<Any?>()
      // If fewer than n unique keys are gathered across all modes, no new cutoff is set.
      var cutoff = entries.firstOrNull()?.first
      // Example with n = 3 and modes 9, 7, 5 holding key sets {a,b}, {b}, {c}: unique has 2 keys,
      // then 2, then 3 at mode 5, so the cutoff is 5 and all three modes survive.
      for ((mode, state) in entries) {
        // States that are not unbounded groups add no keys and leave the cutoff where it was.
        val u = state.asUnboundedGroup() ?: continue
        unique.addAll(u.value.keys)
        cutoff = mode
        if (unique.size >= n) break
      }

      if (unique.size < n) cutoff = null

      val newLimit = cutoff.getMax(limit)

      return copy(
        limit = newLimit,
        group = trimMap(newLimit, group)
      )
    }
  }

  @Suppress("DATA_CLASS_COPY_VISIBILITY_WILL_CHANGE")
  data class Windowed<K: Comparable<K>>(
    val key: K?,
    val group: Map<K, CRDTState>
  ): CRDTGroup<K> {
    override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K> =
      copy(group = group.collect(f))

    override fun isEmpty(): Boolean =
      key == null && group.isEmpty()

    override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> =
      copy(group = group.mapValues { f(it.value) })

    /**
     * Keeps keys at or above key; with no key, nothing is removed.
     */
    override fun trim(): CRDTGroup<K> =
      if (key == null) this
      else copy(group = trimMap(key, group))
  }

  @Suppress("DATA_CLASS_COPY_VISIBILITY_WILL_CHANGE")
  data class CountLimit<K: Comparable<K>>(
    val n: Int,
    val limit: K?,
    val group: Map<K, CRDTState>
  ) : CRDTGroup<K> {
    override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K>  =
      copy(group = group.collect(f))

    override fun isEmpty(): Boolean =
      limit == null && group.isEmpty()

    override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K>  =
      copy(group = group.mapValues { f(it.value) })

    override fun trim(): CRDTGroup<K> {
      // Example: keys 1..5 with n = 3 sort to 1,2,3,4,5, and index 5 - 3 = 2 gives 3, so keys 3, 4
      // and 5 remain before getMax applies. Fewer than n keys set no new cutoff.
      val newLimit = if (group.size < n) null else {
        group.entries
          .asSequence()
          .map { it.key }
          .sorted()
          .elementAt(if (group.size >= n) group.size - n else 0)
      }.getMax(limit)

      return copy(
        limit = newLimit,
        group = trimMap(newLimit, group)
      )
    }
  }

  @Suppress("DATA_CLASS_COPY_VISIBILITY_WILL_CHANGE")
  data class Unbounded<K>(
    val value: Map<K, CRDTState>
  ) : CRDTGroup<K> {
    override fun collect(f: (CRDTState) -> CRDTState?): Unbounded<K>  =
      copy(value = value.collect(f))

    // Remove empty state
    override fun clean(): CRDTGroup<K> =
      collect { state -> if (state.isNull()) null else state.clean() }

    override fun isEmpty(): Boolean =
      value.isEmpty()

    override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K>  =
      copy(value = value.mapValues { f(it.value) })

    /**
     * Unbounded carries no limit, so trimming leaves it unchanged.
     */
    override fun trim(): CRDTGroup<K> = this
  }
}
