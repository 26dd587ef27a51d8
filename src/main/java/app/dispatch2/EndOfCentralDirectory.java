package app.dispatch2;

/**
 * The two fields of a zip End Of Central Directory record that AppUtils.findEndOfCentralDirectory
 * reads: the central directory's size and its offset from the start of the file.
 */
public class EndOfCentralDirectory {
    public long size;
    public long offset;
}
