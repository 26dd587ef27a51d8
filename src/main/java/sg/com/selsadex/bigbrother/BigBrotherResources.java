/*
 * Declares an empty final class with no fields or methods.
 */
package sg.com.selsadex.bigbrother;

public final class BigBrotherResources {
}
