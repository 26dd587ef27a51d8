/*
 * Defines a final class with no members, usable only as a namespace.
 */
package sg.com.selsadex.platform.android.netrunner;

public final class AppResources {
}
