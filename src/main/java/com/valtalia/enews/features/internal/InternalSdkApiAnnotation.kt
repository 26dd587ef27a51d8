/*
 * Defines an opt-in marker; the ERROR level makes any use without an explicit opt-in a compile
 * error.
 */
package com.valtalia.enews.features.internal

/**
 * Marks the annotated element as an internal SDK API that is not part of the public, stable API.
 *
 * Using such an element requires an explicit opt-in, as it may be changed or removed without notice.
 */
@RequiresOptIn(
    message = "This API is internal to the SDK and may change or be removed without notice.",
    level = RequiresOptIn.Level.ERROR
)
/**
 * Applies to declarations and accessors, but not to parameters or files.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.TYPEALIAS,
    AnnotationTarget.FIELD
)
/**
 * BINARY retention keeps the marker in class files for callers in other modules, but not for
 * reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalSdkApiAnnotation
