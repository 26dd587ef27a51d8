// Stand-in for the PDFTron SDK's exception (pdftron.Common.PDFNetException).
package pdftron.Common;

public class PDFNetException extends Exception {
    public PDFNetException(String message) { super(message); }
}
