/*
 * Declares an empty final class holding no fields, constants or methods.
 */
package sg.com.selsadex.commonutil;

public final class CommonUtilResources {
}
