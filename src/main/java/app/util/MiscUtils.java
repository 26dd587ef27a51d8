/*
 * Collects unrelated static helpers beside a few abstract view hooks. The focus helpers take an
 * Android focus direction (17 left, 33 up, 66 right, 130 down) and rectangles; isBestCandidate
 * builds on overlapsInDirection and getGapDistance. Byte helpers write and read little-endian
 * integers and compress or decompress with Deflater and Inflater. The document helpers query one
 * column of a content URI, close the cursor quietly and turn any exception into a default. Prebid
 * external user ids are kept as one string in default shared preferences, reached through
 * getPrefs.
 */
package app.util;

import app.compat.MiscHelpers;

import app.comparators2.ValueContext;
import app.comparators2.ContextNode;

import app.layout.LayoutRequest;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.Log;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

import io.grpc.internal.LongCounter;
import io.grpc.internal.ReflectionLongAdderCounter;
import io.grpc.internal.p_2;
import io.requery.meta.Attribute;
import io.requery.meta.QueryAttribute;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import org.apache.commons.text.matcher.StringMatcher;
import org.prebid.mobile.ExternalUserId;
import org.prebid.mobile.LogUtil;
import org.prebid.mobile.PrebidMobile;

/**
 * Subclasses must supply the abstract filter, transformation and view-state hooks as well as the
 * Function and StringMatcher methods, none of which are implemented here.
 */
public abstract class MiscUtils implements Function, StringMatcher {
    /**
     * Shared mutable statics: every caller sees the same instances, with no synchronization.
     */
    public static ImageBitmap imageBitmap;
    public static Canvas canvas;
    public static CanvasDrawScope drawScope;
    public static final int NO_FLAGS = 0;

    public abstract InputFilter[] applyFilters(InputFilter[] inputFilterArr);

    /**
     * Default accepts every request; subclasses may override it to reject some.
     */
    public boolean accepts(LayoutRequest newRequest) {
        return true;
    }

    public abstract boolean isActive();

    public abstract void reset();

    public abstract void setSelected(boolean z);

    public abstract void setTitle(String str);

    public abstract void setVisible(boolean z);

    public abstract TransformationMethod wrapTransformation(TransformationMethod transformationMethod);

    /**
     * Adds a key-value pair to a context node, treating null as an empty node.
     */
    public static ContextNode withKeyValue(ContextNode node, io.grpc.Context.Key key, Object value) {
        // With no node yet, the first entry becomes a single-entry ValueContext.
        if (node == null) {
            return new ValueContext(1, key, value);
        }
        // An existing node gets the key together with the key's hash code and 0.
        return node.put(key, value, key.hashCode(), 0);
    }

    /**
     * Returns the distance between centers measured across the direction of travel. For left or
     * right it compares vertical centers; for up or down it compares horizontal ones. Example:
     * direction 66, source top 0 height 10 (center 5), dest top 20 height 10 (center 25), so the
     * result is 20.
     */
    public static int getCenterDistanceInDirection(int direction, Rect source, Rect dest) {
        // Directions 17 and 66 skip every branch and reach the vertical-center return at the end.
        if (direction != 17) {
            if (direction == 33) {
                return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)));
            }
            if (direction != 66) {
                if (direction == 130) {
                    return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)));
                }
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
        }
        return Math.abs((source.top + (source.height() / 2)) - (dest.top + (dest.height() / 2)));
    }

    /**
     * Decides whether rect1 beats rect2 as the next focus target from source. rect1 must overlap
     * the source's span across the direction while rect2 does not. After that, rect1 wins if rect2
     * does not lie wholly past the source's leading edge. Left and right then return true. Up and
     * down compare rect1's gap with rect2's far-edge distance.
     */
    public static boolean isBestCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        boolean overlapsInDirection = overlapsInDirection(direction, source, rect1);
        // If rect2 also overlaps, or rect1 does not, the method returns false at the end.
        if (!overlapsInDirection(direction, source, rect2) && overlapsInDirection) {
            boolean result = true;
            boolean beyondSource = false;
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction == 130) {
                            if (source.bottom > rect2.top) {
                                beyondSource = true;
                            }
                        } else {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                    } else if (source.right > rect2.left) {
                        beyondSource = true;
                    }
                } else if (source.top < rect2.bottom) {
                    beyondSource = true;
                }
            } else if (source.left < rect2.right) {
                beyondSource = true;
            }
            // rect2 reaches back over the source's leading edge, for example source.left 100 and
            // rect2.right 120 going left, so rect1 wins outright.
            if (beyondSource) {
                return true;
            }
            // Only up and down get past here; left and right return true below.
            if (direction != 17 && direction != 66) {
                int gapDistance = getGapDistance(direction, source, rect1);
                int farEdgeDistance;
                if (direction == 17) {
                    farEdgeDistance = source.left - rect2.left;
                } else if (direction == 33) {
                    farEdgeDistance = source.top - rect2.top;
                } else if (direction == 66) {
                    farEdgeDistance = rect2.right - source.right;
                } else if (direction == 130) {
                    farEdgeDistance = rect2.bottom - source.bottom;
                } else {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                // rect1 wins only if its gap is smaller than rect2's far-edge distance, with a
                // floor of 1. Example going up: source.top 100 and rect1.bottom 90 give a gap of
                // 10. rect2.top 50 gives a far-edge distance of 50, so rect1 wins. rect2.top 95
                // gives 5, so rect1 loses. A far-edge distance of 0 or less leaves only a gap of 0
                // winning.
                if (gapDistance >= Math.max(1, farEdgeDistance)) {
                    result = false;
                }
                return result;
            }
            return true;
        }
        return false;
    }

    /**
     * Measures the empty space from the source's leading edge to dest's facing edge in the given
     * direction.
     */
    public static int getGapDistance(int direction, Rect source, Rect dest) {
        int gap;
        if (direction == 17) {
            gap = source.left - dest.right;
        } else if (direction == 33) {
            gap = source.top - dest.bottom;
        } else if (direction == 66) {
            gap = dest.left - source.right;
        } else if (direction == 130) {
            gap = dest.top - source.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Overlapping rectangles give a negative raw gap, which is clamped to 0. Example going
        // left: source.left 100 and dest.right 80 give 20, while dest.right 120 gives 0.
        return Math.max(0, gap);
    }

    /**
     * Checks whether dest shares any of the source's span across the direction. Edges are
     * inclusive, so rectangles that only touch count as overlapping.
     */
    public static boolean overlapsInDirection(int direction, Rect source, Rect dest) {
        if (direction != 17 && direction != 66) {
            if (direction != 33 && direction != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            // For up and down the horizontal spans are compared; for left and right, the vertical
            // spans below.
            if (dest.right >= source.left && dest.left <= source.right) {
                return true;
            }
            return false;
        }
        if (dest.bottom < source.top || dest.top > source.bottom) {
            return false;
        }
        return true;
    }

    /**
     * Tests whether dest lies in the given direction from source. Its far edge must be past the
     * source's far edge, or dest must start wholly beyond the source. In addition, dest's leading
     * edge must be strictly beyond the source's leading edge.
     */
    public static boolean isFartherInDirection(int direction, Rect source, Rect dest) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    int sourceTop = source.top;
                    int destTop = dest.top;
                    // Example going down: source top 0, bottom 10 and dest top 5, bottom 20 gives
                    // true; dest bottom 8 gives false.
                    if ((sourceTop < destTop || source.bottom <= destTop) && source.bottom < dest.bottom) {
                        return true;
                    }
                } else {
                    int sourceLeft = source.left;
                    int destLeft = dest.left;
                    if ((sourceLeft < destLeft || source.right <= destLeft) && source.right < dest.right) {
                        return true;
                    }
                }
            } else {
                int sourceBottom = source.bottom;
                int destBottom = dest.bottom;
                if ((sourceBottom > destBottom || source.top >= destBottom) && source.top > dest.top) {
                    return true;
                }
            }
        } else {
            int sourceRight = source.right;
            int destRight = dest.right;
            if ((sourceRight > destRight || source.left >= destRight) && source.left > dest.left) {
                return true;
            }
        }
        return false;
    }

    /**
     * A Supplier is unwrapped through fromSupplier, which recurses until a non-Supplier appears;
     * anything else is cast and throws ClassCastException if it is not a QueryAttribute.
     */
    public static QueryAttribute asQueryAttribute(Attribute attribute) {
        if (attribute instanceof Supplier) {
            return fromSupplier((Supplier) attribute);
        }
        return (QueryAttribute) attribute;
    }

    /**
     * Writes the low two bytes of value, low byte first.
     */
    public static void writeShort(ByteArrayOutputStream output, int value) throws IOException {
        writeLong(output, value, 2);
    }

    /**
     * Writes exactly length bytes in little-endian order, dropping any higher bytes. Example:
     * 0x1234 with length 2 writes 0x34 then 0x12.
     */
    public static void writeLong(ByteArrayOutputStream output, long value, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((value >> (i * 8)) & 255);
        }
        output.write(bytes);
    }

    /**
     * Inverse of writeLong. It reads exactly numBytes bytes and assembles them low byte first, so
     * 0x34, 0x12 gives 0x1234.
     */
    public static long readLongLE(InputStream inputStream, int numBytes) throws IOException {
        byte[] readFully = readFully(inputStream, numBytes);
        long result = 0;
        for (int i = 0; i < numBytes; i++) {
            // Masking with 255 stops a negative byte from sign-extending into the higher bits.
            result += ((long) (readFully[i] & 255)) << (i * 8);
        }
        return result;
    }

    /**
     * Loops because a single read may return fewer bytes than asked for. It throws
     * IllegalStateException if the stream ends early.
     */
    public static byte[] readFully(InputStream inputStream, int numBytes) throws IOException {
        byte[] bytes = new byte[numBytes];
        int i = 0;
        while (i < numBytes) {
            int read = inputStream.read(bytes, i, numBytes - i);
            if (read < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + numBytes);
            }
            i += read;
        }
        return bytes;
    }

    /**
     * Compresses with zlib level 1, the fastest setting, and returns the whole compressed output.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Closing the stream finishes the compressed data, so toByteArray runs only after the try
        // has closed it.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(data);
        } finally {
            // The stream does not end a Deflater passed to it, so it is ended here to free its
            // native memory.
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Decompresses exactly compressedSize bytes from the stream into a buffer of rawSize bytes.
     * rawSize must be at least the real uncompressed size, because output is never grown. It
     * succeeds only if every compressed byte was counted and the inflater reports it finished.
     */
    public static byte[] inflate(FileInputStream inputStream, int compressedSize, int rawSize) throws IOException {
        byte[] output;
        Inflater inflater = new Inflater();
        try {
            // The fixed output array limits each inflate call to the space left, rawSize -
            // totalInflated.
            output = new byte[rawSize];
            byte[] buffer = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;
            // Input is fed in chunks of at most 2048 bytes until the data ends, a preset
            // dictionary is required, or compressedSize bytes have been counted.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, read);
                try {
                    totalInflated += inflater.inflate(output, totalInflated, rawSize - totalInflated);
                    totalRead += read;
                } catch (DataFormatException e) {
                    // Corrupt data surfaces as IllegalStateException carrying the original
                    // message.
                    throw new IllegalStateException(e.getMessage());
                }
            }
            // A count that differs from compressedSize, for example if the loop stopped because a
            // dictionary was needed, is reported before the finished check.
            if (totalRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead);
            } else if (inflater.finished()) {
                return output;
            } else {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // Ending the inflater frees its native memory on both the success and error paths.
            inflater.end();
        }
    }

    /**
     * Null cursors are ignored. Checked exceptions from the delegate are dropped, while runtime
     * exceptions propagate.
     */
    public static void closeQuietly(Cursor closeable) {
        if (closeable == null) {
            return;
        }
        try {
            MiscHelpers.closeQuietly(closeable);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    /**
     * Reports whether the caller may write the document: it first checks the URI permission grant,
     * then the document's mime type and flag bits.
     */
    public static boolean canWrite(Context context, Uri uri) {
        // Without the permission grant no query is made at all.
        if (context.checkCallingOrSelfUriPermission(uri, 2) != 0) {
            return false;
        }
        String mimeType = queryString(context, uri, "mime_type");
        int queryLong = (int) queryLong(context, uri, "flags", 0L);
        // A missing mime type always means false. Otherwise flag bit 4 suffices, or bit 8 on a
        // directory, or bit 2. Example: flags 2 with "text/plain" gives true; a directory with
        // flags 0 gives false. A failed query yields null and 0, so false.
        return !TextUtils.isEmpty(mimeType) && ((queryLong & 4) != 0 || ("vnd.android.document/directory".equals(mimeType) && (queryLong & 8) != 0) || (!TextUtils.isEmpty(mimeType) && (queryLong & 2) != 0));
    }

    /**
     * True when querying the URI's document_id column returns at least one row.
     */
    public static boolean exists(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            // A null cursor throws here and, like any other failure, is logged and reported as
            // false.
            return cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Returns the first row's value of the column, or null when there is no row, the value is
     * null, or the query fails.
     */
    public static String queryString(Context context, Uri uri, String column) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Same as queryString, but returns defaultValue where queryString would return null.
     */
    public static long queryLong(Context context, Uri uri, String column, long defaultValue) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            return (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getLong(0) : defaultValue;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return defaultValue;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Calls get and hands the result back to asQueryAttribute, so chained suppliers unwrap fully.
     */
    public static QueryAttribute fromSupplier(Supplier supplier) {
        return MiscUtils.asQueryAttribute((Attribute) supplier.get());
    }

    /**
     * Returns a new counter each call, picking one of two LongCounter implementations by whether
     * ReflectionLongAdderCounter.f is non-null.
     */
    public static LongCounter createLongCounter() {
        return ReflectionLongAdderCounter.f != null ? new p_2(0) : new ReflectionLongAdderCounter();
    }

    /**
     * Removes the first stored external user id whose source equals the argument. When the list
     * becomes empty the preference key is deleted; otherwise the shortened list is written back.
     * Nothing changes if preferences are unavailable, nothing is stored, or no entry matches.
     */
    public static void removeExternalUserId(String source) {
        ExternalUserId externalUserId;
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            ArrayList list = null;
            // All ids share this single preference string, which ExternalUserId.b turns into a
            // list.
            String string = prefs.getString("PB_ExternalUserIdsKey", null);
            if (!TextUtils.isEmpty(string)) {
                ArrayList externalUserIds = ExternalUserId.b(string);
                Iterator it = externalUserIds.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        externalUserId = null;
                        break;
                    }
                    externalUserId = (ExternalUserId) it.next();
                    // The search stops at the first match, so duplicate sources need one call
                    // each.
                    if (externalUserId.getSource().equals(source)) {
                        break;
                    }
                }
                if (externalUserId != null) {
                    externalUserIds.remove(externalUserId);
                    // An empty list deletes the key instead of storing an empty list.
                    if (externalUserIds.isEmpty()) {
                        SharedPreferences prefs2 = getPrefs();
                        if (prefs2 != null) {
                            // The stored string is read again, and the key is removed only if it
                            // still parses to a list.
                            String string2 = prefs2.getString("PB_ExternalUserIdsKey", null);
                            if (string2 != null) {
                                list = ExternalUserId.b(string2);
                            }
                        }
                        if (list != null) {
                            SharedPreferences prefs3 = getPrefs();
                            if (prefs3 == null) {
                                return;
                            }
                            SharedPreferences.Editor edit = prefs3.edit();
                            edit.remove("PB_ExternalUserIdsKey");
                            edit.apply();
                            return;
                        }
                        return;
                    }
                    SharedPreferences.Editor edit2 = prefs.edit();
                    // The saved form is the ArrayList's toString, built from each ExternalUserId's
                    // toString.
                    edit2.putString("PB_ExternalUserIdsKey", externalUserIds.toString());
                    edit2.apply();
                }
            }
        }
    }

    /**
     * Returns the default shared preferences of Prebid's application context, or null before the
     * SDK has set that context.
     */
    public static SharedPreferences getPrefs() {
        Context applicationContext = PrebidMobile.getApplicationContext();
        // The error is logged for every call made while the context is unset.
        if (applicationContext == null) {
            LogUtil.error("a", "You can't manage external user ids before calling PrebidMobile.initializeSdk().");
            return null;
        }
        return PreferenceManager.getDefaultSharedPreferences(applicationContext);
    }
}
