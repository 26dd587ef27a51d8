// Stand-in for the PDFTron SDK's document (pdftron.PDF.PDFDoc), part of a renderer that is not rebuilt: a PDF file on
// disk. The security handler is held but applies no encryption, so initStdSecurityHandler accepts any password and
// save copies the file as it is.
package pdftron.PDF;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import pdftron.Common.PDFNetException;
import pdftron.SDF.SecurityHandler;

public class PDFDoc {
    private final File file;
    private SecurityHandler securityHandler;
    private boolean modified;

    public PDFDoc(String path) throws PDFNetException {
        file = new File(path);
        if (!file.isFile()) {
            throw new PDFNetException("No PDF at " + path);
        }
    }

    File getFile() { return file; }

    public boolean initStdSecurityHandler(String password) throws PDFNetException { return true; }

    public void setSecurityHandler(SecurityHandler handler) {
        securityHandler = handler;
        modified = true;
    }

    public boolean isModified() { return modified; }

    public void save(String path, long flags, Object progress) throws PDFNetException {
        try {
            if (!new File(path).getCanonicalFile().equals(file.getCanonicalFile())) {
                Files.copy(file.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new PDFNetException(e.getMessage());
        }
        modified = false;
    }

    public void close() throws PDFNetException {
    }
}
