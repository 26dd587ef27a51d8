/*
 * Wraps a File with its modification time, read once at construction, so files sort oldest first,
 * with ties broken by comparing the File objects; equals and hashCode agree with that order.
 */
package app.callbacks

import java.io.File

class FileModifiedOrder(val file:File):Comparable<FileModifiedOrder> {
    val lastModified:Long

    init {
            // This is a snapshot, so later changes to the file on disk do not move it in a sort.
            this.lastModified = file.lastModified();
    }

    override fun compareTo(another: FileModifiedOrder): Int {
        var lastmod = another.lastModified;
        if (lastModified < lastmod) {
            return -1;
        }
        if (lastModified > lastmod) {
            return 1;
        }
        return file.compareTo(another.file);
    }

    override fun equals(obj: Any?): Boolean {
        return obj is FileModifiedOrder && compareTo(obj) == 0;
    }

    override fun hashCode(): Int {
        return (file.hashCode() + 1073) * 37 + (lastModified % Integer.MAX_VALUE).toInt();
    }
}
