// Stand-in for the Radaee PDF SDK's document (com.radaee.pdf.Document), a renderer that is not rebuilt, handed on to
// the platform's android.graphics.pdf.PdfRenderer: OpenStream keeps the bytes in a temporary file and opens them
// (0 on success, -1 when the platform cannot read them; passwords are not supported).
package com.radaee.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import com.radaee.util.PDFMemStream;
import java.io.File;
import java.io.FileOutputStream;

public class Document {
    PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private File file;

    public int OpenStream(PDFMemStream stream, String password) {
        Close();
        try {
            file = File.createTempFile("radaee", ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(stream.getData());
            }
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            return 0;
        } catch (Exception | LinkageError e) {
            Close();
            return -1;
        }
    }

    public int GetPageCount() { return renderer == null ? 0 : renderer.getPageCount(); }

    public Page GetPage(int pageno) {
        return pageno >= 0 && pageno < GetPageCount() ? new Page(this, pageno) : null;
    }

    /** Page width in points, 0 when closed. */
    public synchronized float GetPageWidth(int pageno) {
        try (PdfRenderer.Page page = renderer.openPage(pageno)) {
            return page.getWidth();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Page height in points, 0 when closed. */
    public synchronized float GetPageHeight(int pageno) {
        try (PdfRenderer.Page page = renderer.openPage(pageno)) {
            return page.getHeight();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public synchronized void Close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception e) {
            // already closed
        }
        renderer = null;
        descriptor = null;
        if (file != null) {
            file.delete();
            file = null;
        }
    }
}
