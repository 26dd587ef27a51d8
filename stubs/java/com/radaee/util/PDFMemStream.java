// Stand-in for the Radaee PDF SDK's in-memory stream (com.radaee.util.PDFMemStream): the bytes of a PDF.
package com.radaee.util;

public class PDFMemStream {
    private final byte[] data;

    public PDFMemStream(byte[] data) { this.data = data; }

    public byte[] getData() { return data; }
}
