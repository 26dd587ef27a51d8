/*
 * Static helpers for the download code. They close descriptors and streams without passing on
 * checked errors, convert int or long arrays, copy bytes between streams, delete directory trees,
 * apply translated text to Compose semantics nodes, locate the end record of a zip file, build a
 * JSON path string and decide whether a downloaded issue is due for automatic deletion. The static
 * helpers share no state and can be called in any order. The class is abstract and also declares
 * channel callbacks: two default no-ops and three abstract methods that subclasses provide.
 */
package issue.download;

import app.dispatch2.EndOfCentralDirectory;

import exif.FileDescriptorCloser;
import exif.ByteSource;
import exif.ByteSink;

import app.compat.ViewRenderCompat;

import android.util.Log;
import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import com.valtalia.enews.api.CCIIssueDataState;
import com.valtalia.enews.model.DradaVoState;
import com.valtalia.enews.settings.CCISettingsManager;

import io.grpc.ConnectivityStateInfo;
import io.grpc.ManagedChannel;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.zip.ZipException;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader;

public abstract class AppUtils {

    public static Java16SealedRecordLoader.Cache cache;

    /**
     * Any exception from the closer is caught and logged under the ExifInterfaceUtils tag, so
     * callers never see a failed close.
     */
    public static void closeFileDescriptor(FileDescriptor fileDescriptor) {
        try {
            FileDescriptorCloser.close(fileDescriptor);
        } catch (Exception unused) {
            Log.e("ExifInterfaceUtils", "Error closing fd.");
        }
    }

    /**
     * Null is ignored. Runtime exceptions are rethrown unchanged, while checked exceptions from
     * close are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Widens an int array into a new long array and returns a long array as the same instance. Any
     * other type, including null, gives null. Example: int[]{1, -2} gives long[]{1L, -2L}.
     */
    public static long[] toLongArray(Serializable serializable) {
        long[] result;
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            int i = 0;
            while (true) {
                int[] source = (int[]) serializable;
                if (i >= source.length) {
                    break;
                }
                longs[i] = source[i];
                i++;
            }
            return longs;
        } else if (serializable instanceof long[]) {
            result = (long[]) serializable;
        } else {
            return null;
        }
        return result;
    }

    /**
     * Copies exactly i bytes in chunks of at most 8192. Each read must fill the requested chunk,
     * so a short read, including end of input, throws, and bytes already written stay in the sink.
     * Example: i = 10000 reads 8192 and then 1808. Zero or negative i copies nothing.
     */
    public static void copyBytes(final ByteSource byteSource, final ByteSink byteSink, int i) throws IOException {
        final byte[] byteArray = new byte[8192];
        while (i > 0) {
            final int min = Math.min(i, byteArray.length);
            final int read = byteSource.read(byteArray, 0, min);
            if (read == min) {
                i -= read;
                byteSink.write(byteArray, 0, read);
            } else {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
        }
    }

    /**
     * Copies until read returns -1 and leaves both streams open, so the caller must close them.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] array = new byte[8192];
        while (true) {
            int read = inputStream.read(array);
            if (read != -1) {
                outputStream.write(array, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * Returns false if a directory cannot be listed. Otherwise it returns the combined result of
     * all its children and the directory itself.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return false;
            }
            boolean allDeleted = true;
            for (File child : listFiles) {
                // The recursive call comes first so every child is attempted even after an earlier
                // child failed.
                allDeleted = deleteRecursively(child) && allDeleted;
            }
            return file.delete() && allDeleted;
        }
        // A non-directory counts as deleted if delete succeeds or the path no longer exists, so a
        // missing file yields true.
        return file.delete() || !file.exists();
    }

    /**
     * For each translation response, keyed by semantics node id, replaces that node's text through
     * its set-text-substitution action. A missing response, translation text, node, semantics node
     * or action skips that entry silently. The boolean returned by the action is ignored.
     */
    public static void applyTranslations(final AndroidContentCaptureManager parent, final LongSparseArray<ViewTranslationResponse> longSparseArray) {
        for (int i = 0, size = longSparseArray.size(); i < size; ++i) {
            final long key = longSparseArray.keyAt(i);
            final ViewTranslationResponse viewTranslationResponse = longSparseArray.get(key);
            if (viewTranslationResponse != null) {
                final TranslationResponseValue translationText = ViewRenderCompat.getTranslationText(viewTranslationResponse);
                if (translationText != null) {
                    final CharSequence text = translationText.getText();
                    if (text == null) {
                        continue;
                    }
                    // The long key is narrowed to int to index the current semantics nodes.
                    final SemanticsNodeWithAdjustedBounds semanticsNodeWithAdjustedBounds = parent.getCurrentSemanticsNodes$ui_release().get((int)key);
                    if (semanticsNodeWithAdjustedBounds == null) {
                        continue;
                    }
                    final SemanticsNode semanticsNode = semanticsNodeWithAdjustedBounds.getSemanticsNode();
                    if (semanticsNode == null) {
                        continue;
                    }
                    final AccessibilityAction<Function1<AnnotatedString, Boolean>> setTextSubstitution = SemanticsConfigurationKt.getOrNull(semanticsNode.getUnmergedConfig$ui_release(), SemanticsActions.INSTANCE.getSetTextSubstitution());
                    if (setTextSubstitution == null) {
                        continue;
                    }
                    final Function1<AnnotatedString, Boolean> action = setTextSubstitution.getAction();
                    if (action == null) {
                        continue;
                    }
                    action.invoke(new AnnotatedString(text.toString(), java.util.Collections.emptyList()));
                }
            }
        }
    }

    /**
     * Scans backwards from the last position where a 22-byte record could start, looking for the
     * signature. It then skips eight bytes and reads the central directory size and offset that
     * follow.
     */
    public static EndOfCentralDirectory findEndOfCentralDirectory(final RandomAccessFile randomAccessFile) throws IOException {
        final long length = randomAccessFile.length();
        long n = length - 22L;
        if (n < 0L) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }
        long max;
        // Sets the lower bound of the scan. For a 100000-byte file the scan stops at offset 34442;
        // files shorter than 65558 bytes can be scanned down to offset 0.
        if ((max = length - 65558L) < 0L) {
            max = 0L;
        }
        // readInt is big-endian while the record's fields are stored in the opposite byte order,
        // so the constant and the later fields are byte-reversed.
        final int signature = Integer.reverseBytes(101010256);
        while (true) {
            randomAccessFile.seek(n);
            if (randomAccessFile.readInt() == signature) {
                break;
            }
            // Moves back one byte at a time. Going below the bound without a match throws
            // ZipException.
            if (--n < max) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
        // Skip disk numbers and entry counts
        randomAccessFile.skipBytes(2);
        randomAccessFile.skipBytes(2);
        randomAccessFile.skipBytes(2);
        randomAccessFile.skipBytes(2);
        final EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();
        // Masking with 0xFFFFFFFFL keeps the 32-bit fields unsigned, so values above
        // Integer.MAX_VALUE stay positive.
        endOfCentralDirectory.size = (Integer.reverseBytes(randomAccessFile.readInt()) & 0xFFFFFFFFL);
        endOfCentralDirectory.offset = (Integer.reverseBytes(randomAccessFile.readInt()) & 0xFFFFFFFFL);
        return endOfCentralDirectory;
    }

    /**
     * Walks the first n entries of the parallel arrays. Kinds 1 and 2 append a bracketed index
     * from array3. Kinds 3 to 5 append a dot and the name from array2, or just the dot when the
     * name is null. Other kinds append nothing. Example: kinds {1, 3}, indexes {0, 0} and names
     * {null, "id"} give $[0].id.
     */
    public static String buildJsonPath(final int n, final int[] array, final String[] array2, final int[] array3) {
        final StringBuilder sb = new StringBuilder("$");
        for (int i = 0; i < n; ++i) {
            switch (array[i]) {
                case 1:
                case 2: {
                    sb.append('[');
                    sb.append(array3[i]);
                    sb.append(']');
                    break;
                }
                case 3:
                case 4:
                case 5: {
                    sb.append('.');
                    final String s = array2[i];
                    if (s != null) {
                        sb.append(s);
                    }
                }
            }
        }
        return sb.toString();
    }

    public static boolean shouldAutoDelete(final CCIIssueDataState ccIIssueDataState) {
        // True only when auto delete is enabled, the day limit is non-zero, the issue is not
        // downloading, has a download time, is not locked, and its whole elapsed days reach the
        // limit. Example: with a limit of 3, an issue downloaded 3 days 20 hours ago gives 3 and
        // qualifies, while one downloaded 2 days 23 hours ago gives 2 and does not.
        return CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled() && CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getDaysBeforeIssueAutoDelete() != 0 && ccIIssueDataState.getDownloadState() != DradaVoState.DOWNLOADING && ccIIssueDataState.getTimestampWhenDownloaded() != 0L && !ccIIssueDataState.getLockedFromAutoDelete() && (System.currentTimeMillis() - ccIIssueDataState.getTimestampWhenDownloaded()) / 86400000L >= CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getDaysBeforeIssueAutoDelete();
    }

    public void onChannelReady(ManagedChannel channel) {
        // noop
    }

    public void onChannelShutdown(ManagedChannel channel) {
        // noop
    }

    public abstract void createTransport(ConnectivityStateInfo connectivityStateInfo);

    public abstract void updateChannel(ManagedChannel channel);

    public abstract void updateAuthority(String authority);
}
