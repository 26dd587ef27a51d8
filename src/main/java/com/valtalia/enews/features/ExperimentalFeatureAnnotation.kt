package com.valtalia.enews.features

/**
 * Marks an SDK feature whose contract may still change.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ExperimentalFeatureAnnotation
