/*
 * Declares a final class holding no fields or methods at all.
 */
package sg.com.selsadex.platformdata;

public final class AppResources {
}
