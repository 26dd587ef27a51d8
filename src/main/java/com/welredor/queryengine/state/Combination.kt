/*
 * Defines three strategies, Join, Append and Delta, for merging two partial results. Each gives a
 * rule for nullable values and a per-element tuple operation chosen by PrimitiveOperation. Element
 * work goes through ExtendedAlgebra.map2 with the strategy passed along, so Null and Error follow
 * the same strategy.
 */
package com.welredor.queryengine.state

sealed interface Combination {

  fun <A> maybeTraverse(
    a: A?,
    b: A?,
    fn: (A, A) -> A
  ): A?

  fun operation(
    op: PrimitiveOperation,
    tupA: List<ExtendedAlgebra<Num>>,
    tupB: List<ExtendedAlgebra<Num>>,
  ): List<ExtendedAlgebra<Num>>

  object Join : Combination {

    override fun <A> maybeTraverse(
      a: A?,
      b: A?,
      fn: (A, A) -> A
    ): A? =
      when {
        // A missing side yields the other side, and both null gives null.
        a == null -> b
        b == null -> a
        else -> fn(a, b)
      }

    // Add and Mul both keep the larger element, capped at op.bound when set: 3 and 7 with bound 5
    // give 5. Max and Min pick a whole tuple via listComparator, and Min ranks Null above values
    // so a present tuple wins.
    override fun operation(
      op: PrimitiveOperation,
      tupA: List<ExtendedAlgebra<Num>>,
      tupB: List<ExtendedAlgebra<Num>>
    ): List<ExtendedAlgebra<Num>> =
      when (op) {
        is PrimitiveOperation.Add ->
          tupA.zip(tupB).map { (a, b) ->
            ExtendedAlgebra.map2(Join, a, b) { a, b ->
              op.bound?.let { minOf(it, maxOf(a, b)) } ?: maxOf(a, b)
            }
          }
        is PrimitiveOperation.Mul ->
          tupA.zip(tupB).map { (a, b) ->
            ExtendedAlgebra.map2(Join, a, b) { a, b ->
              op.bound?.let { minOf(it, maxOf(a, b)) } ?: maxOf(a, b)
            }
          }
        is PrimitiveOperation.Max -> maxOf(tupA, tupB, listComparator(ExtendedAlgebra.comparator<Num>()))
        is PrimitiveOperation.Min -> minOf(tupA, tupB, listComparator(ExtendedAlgebra.nullsHighComparator<Num>()))
      }
  }

  object Append : Combination {

    override fun <A> maybeTraverse(
      a: A?,
      b: A?,
      fn: (A, A) -> A
    ): A? =
      when {
        b == null -> a
        a == null -> b
        else -> fn(a, b)
      }

    override fun operation(
      op: PrimitiveOperation,
      tupA: List<ExtendedAlgebra<Num>>,
      tupB: List<ExtendedAlgebra<Num>>
    ): List<ExtendedAlgebra<Num>> =
      when (op) {
        is PrimitiveOperation.Add -> {
          // Sums paired elements, or multiplies them for Mul, capped at op.bound. zip stops at the
          // shorter tuple, so (2, 9) plus (4) with bound 5 gives (5).
          tupA.zip(tupB).map { (a, b) ->
            ExtendedAlgebra.map2(Append, a, b) { a, b ->
              op.bound?.let { minOf(a.plus(b), it) } ?: a.plus(b)
            }
          }
        }
        is PrimitiveOperation.Mul ->
          tupA.zip(tupB).map { (a, b) ->
            ExtendedAlgebra.map2(Append, a, b) { a, b ->
              op.bound?.let { minOf(a.times(b), it) } ?: a.times(b)
            }
          }
        is PrimitiveOperation.Max ->
          maxOf(tupA, tupB, listComparator(ExtendedAlgebra.comparator<Num>()))
        is PrimitiveOperation.Min ->
          minOf(tupA, tupB, listComparator(ExtendedAlgebra.nullsHighComparator<Num>()))
      }
  }

  object Delta : Combination {

    override fun <A> maybeTraverse(
      a: A?,
      b: A?,
      fn: (A, A) -> A
    ): A? =
      when {
        // Here a missing a stays missing even when b is present.
        b == null -> a
        a == null -> null
        else -> fn(a, b)
      }

    /**
     * Keeps what a adds beyond b. Min and Max return tupA only when it is strictly better than
     * tupB, and otherwise return Nulls as long as tupB.
     */
    override fun operation(
      op: PrimitiveOperation,
      tupA: List<ExtendedAlgebra<Num>>,
      tupB: List<ExtendedAlgebra<Num>>
    ): List<ExtendedAlgebra<Num>> =
      when (op) {
        is PrimitiveOperation.Min ->
          if (listComparator(ExtendedAlgebra.nullsHighComparator<Num>()).compare(tupA, tupB) >= 0)
            tupB.map { ExtendedAlgebra.Null }
          else
            tupA
        is PrimitiveOperation.Max ->
          if (listComparator(ExtendedAlgebra.comparator<Num>()).compare(tupA, tupB) <= 0)
            tupB.map { ExtendedAlgebra.Null }
          else
            tupA
        is PrimitiveOperation.Bounded ->
          tupA.zip(tupB).map { (a, b) ->
            val capped =
              if (op.bound != null && a.value() != null)
                // Caps a, then drops it unless it still exceeds b: with bound 10, a=15 and b=8
                // give 10, but b=10 gives Null. A Null a compares lowest, so it stays Null.
                ExtendedAlgebra.Value(minOf(a.value()!!, op.bound!!))
              else
                a
            if (ExtendedAlgebra.comparator<Num>().compare(capped, b) <= 0) ExtendedAlgebra.Null else capped
          }
      }
  }
}
