/*
 * Holds four numbers about a file, a version, flags and two longs, and saves or loads them as a
 * fixed binary record. writeTo and readFrom use the same field order, so a stamp written by one
 * reads back equal through the other. equals and hashCode cover the same four fields.
 */
package app.startup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileStamp {
    public final int version;
    public final int flags;
    public final long createdAt;
    public final long updatedAt;

    public FileStamp(int version, int flags, long createdAt, long updatedAt) {
        this.version = version;
        this.flags = flags;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public static FileStamp readFrom(File stampFile) throws IOException {
        // Reads two ints then two longs, big-endian, 24 bytes in all; a shorter file ends with
        // EOFException and a longer one leaves the rest unread.
        try (DataInputStream input = new DataInputStream(new FileInputStream(stampFile))) {
            return new FileStamp(input.readInt(), input.readInt(), input.readLong(), input.readLong());
        }
    }

    public final void writeTo(File stampFile) throws IOException {
        // The delete result is ignored; if the file is absent, the output stream below creates it.
        stampFile.delete();
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(stampFile))) {
            output.writeInt(version);
            output.writeInt(flags);
            output.writeLong(createdAt);
            output.writeLong(updatedAt);
        }
    }

    @Override
    public final boolean equals(Object filestamp) {
        if (this == filestamp) {
            return true;
        } else if (filestamp == null || !(filestamp instanceof FileStamp)) {
            return false;
        } else {
            FileStamp f = (FileStamp) filestamp;
            return this.flags == f.flags && this.createdAt == f.createdAt && this.version == f.version && this.updatedAt == f.updatedAt;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.flags, this.createdAt, this.version, this.updatedAt});
    }
}
