/*
 * Closes a raw descriptor with the platform's Os.close, which reports failure as ErrnoException
 * rather than IOException; the class holds no state.
 */
package exif;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

/**
 * Closes a raw file descriptor for AppUtils.closeFileDescriptor.
 */
public final class FileDescriptorCloser {
    private FileDescriptorCloser() {
    }

    public static void close(FileDescriptor fileDescriptor) throws ErrnoException {
        Os.close(fileDescriptor);
    }
}
