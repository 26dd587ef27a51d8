/*
 * Declares an empty final class with no fields or nested types.
 */
package sg.com.selsadex.persistentstorage;

public final class PersistentStorageResources {
}
