/*
 * An empty final class that holds no nested types or identifier fields.
 */
package sg.com.selsadex.platform.android.cablecar;

public final class CablecarResources {
}
