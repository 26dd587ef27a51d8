// Stand-in for the PDFTron SDK's standard security handler (pdftron.SDF.SecurityHandler), part of a renderer that is
// not rebuilt: it only holds the user password it is given; PDFDoc.save writes no encryption.
package pdftron.SDF;

public class SecurityHandler {
    private String userPassword;

    public void changeUserPassword(String password) { userPassword = password; }

    public String getUserPassword() { return userPassword; }
}
