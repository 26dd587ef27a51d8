/*
 * Wraps a value with two extra states, Null for absence and Error carrying a message, and provides
 * orderings and merge helpers over them. map2 and flatMap2 take a Combination so Delta can give
 * Null and Error their own meaning, while the other strategies treat Null as identity and let
 * errors win.
 */
package com.welredor.queryengine.state

/**
 * Value extended with Bottom (min possible) and Top (errors),
 */
sealed interface ExtendedAlgebra<out A : Any> {

  fun value(): A? =
    when (this) {
      is Value -> v
      else -> null
    }

  data class Value<A : Any>(val v: A): ExtendedAlgebra<A>

  object Null : ExtendedAlgebra<Nothing>

  data class Error(val error: String): ExtendedAlgebra<Nothing>

  fun <B : Any> map(f: (@UnsafeVariance A) -> B): ExtendedAlgebra<B> =
    when (this) {
      is Null -> this
      is Error -> this
      is Value -> Value(f(v))
    }

  companion object {

    fun <A : Any> create(a: A?): ExtendedAlgebra<A> =
      when (a) {
        null -> Null
        else -> Value(a)
      }

    /**
     * Orders Null lowest, then values, then errors last with errors ranked by message; each
     * boolean key sorts false first.
     */
    fun <A: Comparable<A>> comparator(): Comparator<ExtendedAlgebra<A>> =
      compareBy(
        { it is Error },
        { it !is Null },
        {
          when (it) {
            is Value -> it.v
            else -> null
          }
        },
        { (it as? Error)?.error }
      )

    /**
     * Same keys as comparator, but Null sits above every value and still below errors.
     */
    fun <A: Comparable<A>> nullsHighComparator(): Comparator<ExtendedAlgebra<A>> =
      compareBy(
        { it is Error },
        { it is Null },
        {
          when (it) {
            is Value -> it.v
            else -> null
          }
        },
        { (it as? Error)?.error }
      )

    fun <A : Any> flatMap2(
      c: Combination,
      a: ExtendedAlgebra<A>,
      b: ExtendedAlgebra<A>,
      f: (A, A) -> ExtendedAlgebra<A>
    ): ExtendedAlgebra<A> =
      when {
        // Delta keeps a's error only when its message sorts higher, gives Null when lower, and
        // sends equal messages to the general case. A Null b keeps a, and a Null a gives Null.
        c == Combination.Delta && a is Error && b is Error && a.error > b.error ->
          a
        c == Combination.Delta && a is Error && b is Error && a.error < b.error ->
          Null
        c == Combination.Delta && b is Null ->
          a
        c == Combination.Delta && a is Null ->
          Null
        else ->
          when (a) {
            is Value ->
              when (b) {
                is Value -> f(a.v, b.v)
                is Null -> a
                is Error -> b
              }
            is Null ->
              b
            is Error ->
              when (b) {
                is Error -> Error(maxOf(a.error, b.error))
                else -> a
              }
          }
      }

    fun <A : Any> map2(
      c: Combination,
      a: ExtendedAlgebra<A>,
      b: ExtendedAlgebra<A>,
      f: (A, A) -> A
    ): ExtendedAlgebra<A> =
      flatMap2(c, a, b) { a, b -> Value(f(a, b)) }
  }
}
